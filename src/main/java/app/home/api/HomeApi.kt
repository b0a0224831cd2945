package app.home.api

import app.network.ApiResult
import com.welvavan.android.home.entity.HomeData
import com.welvavan.android.home.entity.HomeLotteryEntity
import com.welvavan.android.home.entity.OfflineShop
import com.welvavan.android.home.entity.SearchResultGoods
import com.welvavan.android.home.entity.SearchResultStore
import com.welvavan.android.home.entity.StoreSixTop
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.common.entity.NationwideArea
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页接口
 */
interface HomeApi {

    /**
     * 获取首页数据
     */
    @GET("app_api/app/home/data")
    suspend fun getHomeData(): ApiResult<BaseDataResponse<HomeData>, ErrorResponse>

    /**
     * 创建扫码推荐人
     */
    @POST("app_api/user/createScanReferrer")
    suspend fun createScanReferrer(
        @Body requestBody: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 查询店铺
     */
    @POST("app_api/app/store/queryStore")
    suspend fun queryStore(
        @Body requestBody: RequestBody
    ): ApiResult<BaseDataResponse<Any>, ErrorResponse>

    /**
     * 加入购物车
     */
    @POST("app_api/app/user/cart/add")
    suspend fun addToCart(
        @Body requestBody: RequestBody,
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 搜索商品
     */
    @POST("app_api/app/home/query")
    suspend fun searchGoods(
        @Body requestBody: RequestBody,
    ): ApiResult<BaseListResponse<List<SearchResultGoods>>, ErrorResponse>


    /**
     * 获取当前彩池数据
     */
    @GET("user_api/lottery/get/current")
    suspend fun getCurrentLottery(): ApiResult<BaseDataResponse<HomeLotteryEntity>, ErrorResponse>

    /**
     * 搜索店铺
     */
    @POST("app_api/app/home/queryHomeStore")
    suspend fun queryHomeStores(
        @Body requestBody: RequestBody,
    ): ApiResult<BaseListResponse<List<SearchResultStore>>, ErrorResponse>

    /**
     * 获取全国区域树
     */
    @GET("app_api/system/area/getAreaTree")
    suspend fun getArea(
        @Query("id") id: String = "0",
        @Query("type") type: Int = 1,
        @Query("cityName") cityName: String = ""
    ): ApiResult<BaseDataResponse<List<NationwideArea>>, ErrorResponse>


    /**
     * 查询线下店铺
     */
    @POST("app_api/app/home/store/list/item/dto/page")
    suspend fun getOfflineShops(
        @Body requestBody: RequestBody
    ): ApiResult<BaseListResponse<List<OfflineShop>>, ErrorResponse>

    /**
     * 获取轮播广告
     */
    @POST("app_api/app/ad/slideshow")
    suspend fun getSlideshow(
        @Body requestBody: RequestBody
    ): ApiResult<BaseDataResponse<List<StoreSixTop>>, ErrorResponse>
}
