/*
 * Declares the food module's Retrofit endpoints, served as ApiClient's service under its base URL.
 * Every call is a suspend function returning ApiResult, with BaseDataResponse or BaseListResponse
 * as the success body and ErrorResponse as the error type. Request bodies are raw RequestBody, so
 * JSON field names are chosen by the callers. Parameters fill path segments and queries:
 * clearShoppingCart puts cartId into the path, and createOrder sends both cartId and its orderType
 * argument (as peopleNumber) as queries on a POST.
 */
package api

import app.network.ApiResult
import com.welvavan.android.food.entity.CartData
import com.welvavan.android.food.entity.FoodOrder
import com.welvavan.android.food.entity.FoodOrderDetail
import com.welvavan.android.food.entity.HomeData
import com.welvavan.android.food.entity.ResponseConfirmOrder
import com.welvavan.android.food.entity.StoreConsumerPacking
import com.welvavan.android.food.entity.StoreData
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.universal.entity.StoreVCR
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 餐饮美食模块服务 API
 */
interface ApiService {

    /**
     * 美食首页的导航菜单
     * GET /app_api/app/food/index/menu
     */
    @GET("app_api/app/food/index/menu")
    suspend fun getFoodHomeData(): ApiResult<BaseDataResponse<HomeData>, ErrorResponse>

    /**
     * 美食首页搜索店铺（actionType 5）或商品
     * POST /goods_api/food/index/getQueryIndex
     */
    @POST("goods_api/food/index/getQueryIndex")
    suspend fun searchFood(@Body body: RequestBody): ApiResult<BaseListResponse<List<Any>>, ErrorResponse>

    /**
     * 餐饮店铺详情：店铺信息、菜品分类和当前购物车
     * POST /app_api/app/store/getFoodStoreIndex
     */
    @POST("app_api/app/store/getFoodStoreIndex")
    suspend fun getStoreDetail(@Body body: RequestBody): ApiResult<BaseDataResponse<StoreData>, ErrorResponse>

    /**
     * Posts to the same getFoodStoreIndex path as getStoreDetail, with the same RequestBody
     * parameter and the same ApiResult of BaseDataResponse<StoreData>. Retrofit therefore builds
     * identical requests for both, and callers may use either. Changing the path or types of one
     * declaration leaves the other as it was.
     */
    @POST("app_api/app/store/getFoodStoreIndex")
    suspend fun foodStoreDetail(@Body body: RequestBody): ApiResult<BaseDataResponse<StoreData>, ErrorResponse>

    /**
     * 获取店铺的 VCR
     * GET /app_api/app/user/vcr/getVcrInfoByStoreId
     */
    @GET("app_api/app/user/vcr/getVcrInfoByStoreId")
    suspend fun getStoreVcr(@Query("storeId") storeId: String): ApiResult<BaseDataResponse<StoreVCR>, ErrorResponse>

    /**
     * 店铺的消费宝商品
     * POST /goods_api/goods/queryEntertainmentConsumptionPacksGoods
     */
    @POST("goods_api/goods/queryEntertainmentConsumptionPacksGoods")
    suspend fun getStoreConsumerPackingGoodsList(@Body body: RequestBody): ApiResult<BaseDataResponse<List<StoreConsumerPacking>>, ErrorResponse>

    /**
     * 加入店铺购物车，返回加入后的购物车
     * POST /app_api/app/user/cart/food/add
     */
    @POST("app_api/app/user/cart/food/add")
    suspend fun addCart(@Body body: RequestBody): ApiResult<BaseDataResponse<CartData>, ErrorResponse>

    /**
     * Declared over the same cart add path as addCart, with an identical body parameter and an
     * identical CartData result, so both produce the same request. Changing one declaration's path
     * or types does not change the other, so the two must be edited together to stay alike.
     */
    @POST("app_api/app/user/cart/food/add")
    suspend fun addToCart(@Body body: RequestBody): ApiResult<BaseDataResponse<CartData>, ErrorResponse>

    /**
     * 购物车减一件，返回减后的购物车
     * POST /app_api/app/user/cart/food/delete
     */
    @POST("app_api/app/user/cart/food/delete")
    suspend fun deleteCart(@Body body: RequestBody): ApiResult<BaseDataResponse<CartData>, ErrorResponse>

    /**
     * 清空购物车
     * GET /app_api/app/user/cart/food/clear/{cartId}
     */
    @GET("app_api/app/user/cart/food/clear/{cartId}")
    suspend fun clearShoppingCart(@Path("cartId") cartId: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 确认订单：每人的餐位费
     * GET /app_api/app/user/order/confirmFoodOrder
     */
    @GET("app_api/app/user/order/confirmFoodOrder")
    suspend fun deleteFoodOrderShoppingCart(@Query("cartId") cartId: String): ApiResult<BaseDataResponse<ResponseConfirmOrder>, ErrorResponse>

    /**
     * 下单（cartId 与就餐人数）
     * POST /app_api/app/user/order/createFoodOrder
     */
    @POST("app_api/app/user/order/createFoodOrder")
    suspend fun createOrder(@Query("cartId") cartId: String, @Query("peopleNumber") orderType: Int): ApiResult<BaseDataResponse<ResponseConfirmOrder>, ErrorResponse>

    /**
     * 餐饮订单列表
     * POST /app_api/app/user/order/queryFoodOrder
     */
    @POST("app_api/app/user/order/queryFoodOrder")
    suspend fun foodOrderList(@Body body: RequestBody): ApiResult<BaseListResponse<List<FoodOrder>>, ErrorResponse>

    /**
     * 餐饮订单详情
     * GET /app_api/app/user/order/FoodOrderDetails
     */
    @GET("app_api/app/user/order/FoodOrderDetails")
    suspend fun foodOrderDetail(@Query("orderId") orderId: String?): ApiResult<BaseDataResponse<FoodOrderDetail>, ErrorResponse>

    /**
     * 申请退款
     * POST /app_api/app/user/order/foodOrderRefund
     */
    @POST("app_api/app/user/order/foodOrderRefund")
    suspend fun submitOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 配送至本地
     * POST /app_api/app/user/order/foodStoreDiningFlash
     */
    @POST("app_api/app/user/order/foodStoreDiningFlash")
    suspend fun foodStoreDiningFlash(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 确认收货
     * POST /app_api/app/user/order/foodOrderConfirmReceipt
     */
    @POST("app_api/app/user/order/foodOrderConfirmReceipt")
    suspend fun orderConfirmReceipt(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 订单收货
     * GET /app_api/app/user/order/orderCollection
     */
    @GET("app_api/app/user/order/orderCollection")
    suspend fun orderCollection(@Query("orderId") orderId: String): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 生成分享口令
     * POST /app_api/share/createShareCode
     */
    @POST("app_api/share/createShareCode")
    suspend fun createShareCode(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>
}
