/*
 * Declares the ticket, viewer, venue-store and wallet endpoints as suspend methods that all return
 * ApiResult with ErrorResponse as the error type. Retrofit treats each suspend method as a Call of
 * its return type, which here is Call<ApiResult<...>>, the shape that the Call branch of
 * ResultCallAdapterFactory accepts. Success bodies are wrapped in BaseListResponse or
 * BaseDataResponse, so callers unwrap twice: first the ApiResult case, then the response wrapper.
 */
package ticket.api

import app.network.ApiResult
import com.welvavan.android.ticket.entity.ResWalletTicket
import com.welvavan.android.ticket.entity.TicketDetailEntity
import com.welvavan.android.ticket.entity.TicketGradeShopEntity
import com.welvavan.android.ticket.entity.TicketHomeListEntity
import com.welvavan.android.ticket.entity.TicketRealDetail
import com.welvavan.android.ticket.entity.TicketViewerEntity
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    /**
     * 查询演出列表
     */
    @POST("goods_api/entertainment/app/list")
    suspend fun queryEntertainmentList(@Body json: RequestBody): ApiResult<BaseListResponse<List<TicketHomeListEntity>>, ErrorResponse>

    /**
     * 查询演出详情
     */
    @GET("goods_api/entertainment/receivePageV2")
    suspend fun getReceivePage(@Query("etId") etId: String): ApiResult<BaseDataResponse<TicketDetailEntity>, ErrorResponse>

    /**
     * 添加想看
     */
    @POST("goods_api/entertainmentWannaSee/add")
    suspend fun addWannaSee(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询观演人列表
     */
    @GET("user_api/viewer/list")
    suspend fun getViewerList(): ApiResult<BaseDataResponse<MutableList<TicketViewerEntity>>, ErrorResponse>

    /**
     * 添加观演人
     */
    @POST("user_api/viewer/add")
    suspend fun addViewer(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 删除观演人
     */
    @GET("user_api/viewer/delete/{id}")
    suspend fun deleteViewer(@Path("id") viewerId: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询演出场馆商户列表
     */
    @POST("goods_api/store/queryAllEntertainmentStore")
    suspend fun queryEntertainmentStores(@Body json: RequestBody): ApiResult<BaseDataResponse<MutableList<TicketGradeShopEntity>>, ErrorResponse>

    /**
     * 领票前的校验接口
     */
    @POST("user_api/entertainment/beforTicketReceive")
    suspend fun checkBeforeReceive(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 领票
     */
    @POST("user_api/entertainment/ticketReceive")
    suspend fun receiveTicket(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 赠送门票
     */
    @POST("user_api/entertainment/giveTicket")
    suspend fun giveTicket(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 收藏门票
     */
    @POST("user_api/entertainment/ticketCollect")
    suspend fun collectTicket(@Body json: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询电子票详情
     */
    @GET("goods_api/realTicket/realTicketDetail/{etId}/{ticketId}")
    suspend fun getRealTicketDetail(
        @Path("etId") etId: String?,
        @Path("ticketId") ticketId: String?
    ): ApiResult<BaseDataResponse<TicketRealDetail>, ErrorResponse>

    /**
     * 查询票夹信息
     */
    @GET("user_api/entertainment/wallet")
    suspend fun getWallet(): ApiResult<BaseDataResponse<ResWalletTicket>, ErrorResponse>
}
