package app.goods.api

import app.network.ApiResult
import com.welvavan.android.goods.entity.Category
import com.welvavan.android.goods.entity.LiveRoomGoods
import com.welvavan.android.goods.entity.OlineGoods
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 商城商品服务 API
 */
interface GoodsApi {
    /**
     * 商品分页列表
     * POST /goods_api/goods/list/page
     */
    @JvmSuppressWildcards
    @POST("goods_api/goods/list/page")
    suspend fun getGoodsList(@Body body: RequestBody): ApiResult<BaseListResponse<List<OlineGoods>>, ErrorResponse>

    /**
     * 商品分类树
     * GET /goods_api/goods/category/tree
     */
    @JvmSuppressWildcards
    @GET("goods_api/goods/category/tree")
    suspend fun getCategoryList(): ApiResult<BaseDataResponse<List<Category>>, ErrorResponse>

    /**
     * 直播间商品分页列表（type 0 直播，1 视频）
     * POST /app_api/live/queryLiveGoodsV2
     */
    @JvmSuppressWildcards
    @POST("app_api/live/queryLiveGoodsV2")
    suspend fun getLiveGoods(@Body body: RequestBody): ApiResult<BaseListResponse<List<LiveRoomGoods>>, ErrorResponse>
}
