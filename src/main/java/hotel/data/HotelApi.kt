/*
 * Declares the hotel feature's Retrofit endpoints as suspend functions. HotelRepository builds
 * this interface against DomainConfig.baseUrl, and each relative path is resolved against that
 * base. Every call returns a nullable ApiResult that holds either the parsed success envelope or
 * an ErrorResponse.
 */
package hotel.data

import app.network.ApiResult
import com.welvavan.android.hotel.entity.HomeHotelItem
import com.welvavan.android.hotel.entity.HotelDetail
import com.welvavan.android.hotel.entity.HotelOrder
import com.welvavan.android.hotel.entity.HotelOrderDetail
import com.welvavan.android.hotel.entity.HotelRoom
import com.welvavan.android.hotel.entity.ResponseCrateOrder
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.universal.entity.StoreDetail
import com.welvavan.universal.entity.StoreVCR
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * POST methods take a ready-made RequestBody, so the caller must serialize the fields and set the
 * content type itself. Single objects come back in BaseDataResponse and paged lists in
 * BaseListResponse. In deleteHotelOrder, the orderId is placed in the URL path, and Retrofit
 * encodes path values by default. For getHotelOrderDetail, Retrofit leaves out a null orderId
 * query parameter entirely, so the request is sent without it. queryConsumptionPacks returns its
 * list inside BaseDataResponse rather than BaseListResponse.
 */
interface HotelApi {

    /**
     * 酒店商品信息
     */
    @POST("goods_api/hotel/index/queryByGoodsId")
    suspend fun queryHotelRoom(@Body body: RequestBody):  ApiResult<BaseDataResponse<HotelRoom>,ErrorResponse>?

    /**
     * 创建订单
     */
    @POST("app_api/app/user/order/createHotelOrder")
    suspend fun createHotelOrder(@Body body: RequestBody):  ApiResult<BaseDataResponse<ResponseCrateOrder>,ErrorResponse>?

    /**
     * 门店信息
     */
    @POST("app_api/app/store/getHotelStoreIndex")
    suspend fun getHotelStoreDetail(@Body body: RequestBody):  ApiResult<BaseDataResponse<HotelDetail>,ErrorResponse>?

    /**
     * 删除订单
     */
    @GET("app_api/app/user/order/order/delete/{orderId}")
    suspend fun deleteHotelOrder(@Path("orderId") orderId:String):  ApiResult<BaseDataResponse<Boolean>?,ErrorResponse>?

    /**
     * 首页查询门店
     */
    @POST("goods_api/hotel/index/getQueryIndex")
    suspend fun queryHomeHotels(@Body body: RequestBody):  ApiResult<BaseListResponse<List<HomeHotelItem>>,ErrorResponse>?

    /**
     * 消费套餐
     */
    @POST("goods_api/goods/queryEntertainmentConsumptionPacksGoods")
    suspend fun queryConsumptionPacks(@Body body: RequestBody): ApiResult<BaseDataResponse<List<StoreConsumerPacking>>,ErrorResponse>?

    /**
     * 获取门店的优惠券
     * @param
     * storeId String	query	true	string
     */
    @GET("app_api/app/user/vcr/getVcrInfoByStoreId")
    suspend fun getStoreVcr(@Query("storeId") storeId: String): ApiResult<BaseDataResponse<StoreVCR>,ErrorResponse>?

    /**
     * 查询酒店订单
     */
    @POST("app_api/app/user/order/queryHotelOrder")
    suspend fun queryHotelOrders(@Body body: RequestBody):  ApiResult<BaseListResponse<List<HotelOrder>>,ErrorResponse>?

    /**
     * 获取酒店订单详情
     * @param
     *  orderId： 订单id
     */
    @GET("app_api/app/user/order/HotelOrderDetails")
    suspend fun getHotelOrderDetail(@Query("orderId") orderId: String?):  ApiResult<BaseDataResponse<HotelOrderDetail>,ErrorResponse>?


    /**
     * 申请退单
     */
    @POST("app_api/app/return/apply")
    suspend fun applyReturn(@Body body: RequestBody):ApiResult<BaseDataResponse<Boolean>,ErrorResponse>?

    /**
     * 门店详情（与 app.api2.ApiService.getStoreDetail 同一接口）
     */
    @POST("app_api/app/store/queryStoreDetail")
    suspend fun queryStoreDetail(@Body body: RequestBody): ApiResult<BaseDataResponse<StoreDetail>,ErrorResponse>?
}
