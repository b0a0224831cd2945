package app.container

import app.network.ApiResult
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.PinTuanItem
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.consume.entity.TicketGoodsVCR
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 商品详情、规格、购物车、下单接口
 */
interface CheckoutApi {

    /**
     * 商品详情
     */
    @POST("goods_api/ent/goods/detail/get/vo")
    suspend fun getGoodsDetail(@Body body: RequestBody): ApiResult<BaseDataResponse<GoodsDetail>, ErrorResponse>

    /**
     * 商品绑定的 VCR
     */
    @GET("app_api/app/user/vcr/getVcrInfoByGoodsId")
    suspend fun getGoodsVcr(@Query("goodsId") goodsId: String): ApiResult<BaseDataResponse<TicketGoodsVCR>, ErrorResponse>

    /**
     * 根据 SKU 获取需要支付的红包金额 {skuId, type}
     */
    @POST("app_api/app/group/buy/padRedEnvelopeBySkuId")
    suspend fun getSkuPrice(@Body body: RequestBody): ApiResult<BaseDataResponse<Double>, ErrorResponse>

    /**
     * 开团 {id, type:"1", piece}
     */
    @POST("app_api/app/group/buy/enterDumpling")
    suspend fun startGroup(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 参团 {id, type:"2", userId, groupNum, piece, shareSourceId, shareSourceType}
     */
    @POST("app_api/app/group/buy/enterDumpling")
    suspend fun joinGroup(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 正在拼团的列表 {skuId}
     */
    @POST("app_api/app/group/buy/pinTuan/list")
    suspend fun getPinTuanItems(@Body body: RequestBody): ApiResult<BaseDataResponse<List<PinTuanItem>>, ErrorResponse>

    /**
     * 修改购物车商品规格和数量
     */
    @POST("app_api/app/ent/cart/update/sku")
    suspend fun modifyCartSku(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 加入购物车
     */
    @POST("app_api/app/ent/cart/add/cross")
    suspend fun addToCart(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 确认订单信息（价格、运费）
     */
    @POST("app_api/app/ent/cart/checkout/cross")
    suspend fun checkout(@Body body: RequestBody): ApiResult<BaseDataResponse<ConfirmOrderInfoResponse>, ErrorResponse>

    /**
     * 创建订单，返回订单号
     */
    @POST("app_api/app/ent/order/create")
    suspend fun createOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 垫商订单，返回订单号
     */
    @POST("app_api/app/user/order/createOrderCushionMerchant")
    suspend fun createCushionOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 收货地址列表，首个为默认地址
     */
    @GET("app_api/app/user/receiver/list")
    suspend fun getDefaultAddress(): ApiResult<BaseDataResponse<MutableList<Address>>, ErrorResponse>

    /**
     * 分享海报文案：首条为标题，其余为正文
     */
    @GET("app_api/share/getShareContent")
    suspend fun getShareContent(@Query("price") price: String): ApiResult<BaseDataResponse<List<String>>, ErrorResponse>
}
