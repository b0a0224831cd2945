/*
 * Declares the Retrofit suspend endpoints for cart, checkout, order creation, goods and SKU
 * lookup, express tracking, VCR info, share text and group buying. Most calls take a prebuilt
 * okhttp RequestBody, so the caller alone decides the JSON fields; only a few use path or query
 * parameters. Every call yields an ApiResult whose success side is a BaseDataResponse for single
 * payloads or a BaseListResponse for paged lists, and whose error side is ErrorResponse.
 * startGroup and joinGroup post to the same enterDumpling path, so only the fields in the body
 * tell the server which action is meant.
 */
package app.api

import app.network.ApiResult
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.CartResponse
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.android.cart.entity.PinTuanItem
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.consume.entity.CartData
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.consume.entity.OrderExpress
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.consume.entity.TicketGoods
import com.welvavan.consume.entity.TicketGoodsSku
import com.welvavan.consume.entity.TicketGoodsVCR
import com.welvavan.consume.entity.TicketGradeEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CartApiHolder is typed over this interface and built with DomainConfig.baseUrl. Because these
 * paths have no leading slash, Retrofit appends them to the base URL's own path rather than
 * replacing it.
 */
interface CartApi {


    /**
     * 吓订单接口
     */
    @POST("app_api/app/ent/order/create")
    suspend fun createOrder(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 主站确认信息接口
     */
    @POST("app_api/app/ent/cart/checkout/cross")
    suspend fun checkout(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<ConfirmOrderInfoResponse>, ErrorResponse>

    /**
     * 获取收货人接口
     */
    @GET("app_api/app/user/receiver/list")
    suspend fun getDefaultAddress(): ApiResult<BaseDataResponse<List<Address>>, ErrorResponse>


    /**
     * Unlike most calls here, this path uses the goods_api prefix instead of app_api, under the
     * same base URL.
     */
    @POST("goods_api/ent/goods/detail/get/vo")
    suspend fun getGoodsDetail(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<GoodsDetail>, ErrorResponse>


    /**
     *  确认收货
     */
    @POST("app_api/app/ent/order/confirm/receipt")
    suspend fun confirmReceipt(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 主站
     */
    @POST("app_api/app/ent/ticket/types2")
    suspend fun getTicketTypes(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<List<TicketGradeEntity> >, ErrorResponse>


    /**
     * The SKU list comes back as a plain list inside BaseDataResponse, with no paging envelope.
     */
    @POST("app_api/app/ent/goods/sku/list/vos")
    suspend fun getSkuList(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<List<TicketGoodsSku> >, ErrorResponse>


    /**
     * Retrofit URL-encodes the orderNoSn value by default, so a slash in it becomes part of one
     * segment rather than adding a new one. The result is a list, so one order can map to several
     * OrderExpress entries.
     */
    @GET("goods_api/supply/chain/goods/getExpress/{orderNoSn}")
    suspend fun getExpress(
        @Path("orderNoSn") orderNoSn: String
    ): ApiResult<BaseDataResponse<List<OrderExpress>>, ErrorResponse>

    /**
     * This uses the paged BaseListResponse envelope, while getStoreItemVos returns the same
     * TicketGoods type in a flat BaseDataResponse list. Callers must therefore unwrap the two
     * differently.
     */
    @POST("app_api/app/ent/goods/subject/list/vos")
    suspend fun getSubjectGoods(@Body requestBody: RequestBody): ApiResult<BaseListResponse<List<TicketGoods>>, ErrorResponse>

    /**
     * The orders are paged through BaseListResponse, and any paging or filter fields travel only
     * in the body.
     */
    @POST("app_api/app/ent/order/queryEntOrders")
    suspend fun getEntOrders(@Body body: RequestBody): ApiResult<BaseListResponse<List<OrderItem>>, ErrorResponse>
    

    /**
     * The Kotlin names differ from the wire names: goodsId is sent as entGoodsId and
     * businessMobile as sjBusinessMobile. All three are non-null, so an empty string is still sent
     * as an empty query value.
     */
    @GET("app_api/app/user/vcr/getVcrInfoByEntGoodsId")
    suspend fun getVcrInfo(
        @Query("entId") entId: String,
        @Query("entGoodsId") goodsId: String,
        @Query("sjBusinessMobile") businessMobile: String
    ): ApiResult<BaseDataResponse<TicketGoodsVCR>, ErrorResponse>
    
    /**
     * 删除全部购物车数据
     */
    @POST("app_api/app/ent/cart/delete/car/all")
    suspend fun deleteAllCart(@Body params: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>
    
    /**
     * 查询购物车--主站
     */
    @POST("app_api/app/ent/cart/get/current/cross")
    suspend fun getCurrentCart(@Body params: RequestBody): ApiResult<BaseDataResponse<CartData>, ErrorResponse>
    
    /**
     * The reply carries only a Boolean, so the updated cart contents have to be fetched
     * separately, for example through getCurrentCart.
     */
    @POST("app_api/app/ent/cart/add/cross")
    suspend fun addToCart(@Body params: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 下单-分享专用
     */
    @POST("app_api/app/ent/cart/checkout/cross/share")
    suspend fun checkoutCartShare(@Body params: RequestBody): ApiResult<BaseDataResponse<ConfirmOrderInfoResponse>, ErrorResponse>

    @GET("app_api/app/ent/goods/subject/xxx")
    suspend fun getSubjectGoodsById(@Query("goodsId") goodsId: String): ApiResult<BaseDataResponse<TicketGoods>, ErrorResponse>

    /**
     * This returns a flat list with no paging envelope, in contrast to getSubjectGoods.
     */
    @POST("app_api/app/ent/goods/list/store/item/vos")
    suspend fun getStoreItemVos(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<List<TicketGoods>>, ErrorResponse>

    /**
     * 查询购物车: type 0 线上, 1 线下
     */
    @GET("app_api/app/user/cart/get/current/{type}")
    suspend fun getCart(@Path("type") type: String): ApiResult<BaseDataResponse<CartResponse>, ErrorResponse>

    /**
     * 修改购物车商品数量
     */
    @POST("app_api/app/user/cart/update")
    suspend fun updateCart(@Body params: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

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
     * 垫商订单，返回订单号
     */
    @POST("app_api/app/user/order/createOrderCushionMerchant")
    suspend fun createCushionOrder(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 分享海报文案：首条为标题，其余为正文
     */
    @GET("app_api/share/getShareContent")
    suspend fun getShareContent(@Query("price") price: String): ApiResult<BaseDataResponse<List<String>>, ErrorResponse>
}
