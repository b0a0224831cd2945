/*
 * Declares the payment endpoints as Retrofit suspend functions, resolved against the base URL that
 * PayApiManager supplies. They cover listing pay methods, fetching H5 or WAP pay info strings for
 * UnionPay and Alipay, the payment password, red envelope balance and deduction, order pay status
 * lookup and cashier-mode pay. Every call returns an ApiResult that wraps a BaseDataResponse on
 * success or an ErrorResponse otherwise, so callers branch on the result variant.
 */
package pay

import app.network.ApiResult
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import com.welvavan.pay.entity.OrderPayStatus
import com.welvavan.pay.entity.PayWayResponse
import com.welvavan.pay.entity.PayYinShengOrderResponse
import com.welvavan.pay.entity.ResponseGetRedEnvelopAmount
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * POST methods take a ready-built RequestBody, so the field names and JSON encoding are set by the
 * caller and nothing here checks them.
 */
interface PayApi {

    /**
     * 获取支付方式
     */
    @POST("app_api/adapay/get/pay/method")
    suspend fun getPayMethods(@Body body: RequestBody): ApiResult<BaseDataResponse<PayWayResponse>, ErrorResponse>

    /**
     * Unlike getPayMethods, this sends no body: the type is appended as the "type" query parameter
     * of a GET.
     */
    @GET("app_api/app/user/order/pay/method")
    suspend fun getOrderPayMethod(
        @Query("type") type:Int
    ): ApiResult<BaseDataResponse<PayWayResponse>, ErrorResponse>

    /**
     * 云闪付  h5 支付
     */
    @POST("app_api/adapay/union/get/h5/pay/info")
    suspend fun getUnionH5PayInfo(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 支付宝h5支付
     */
    @POST("app_api/adapay/alipay/get/h5/pay/info")
    suspend fun getAlipayH5PayInfo(
        @Body body: RequestBody
    ): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 检查账户是否存在支付密码
     */
    @GET("app_api/user/get/payment/password/status")
    suspend fun getPaymentPasswordStatus(): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 验证支付密码
     */
    @POST("app_api/user/check/payment/password")
    suspend fun checkPaymentPassword(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 获取红包可用余额
     */

    @POST("app_api/red/envelop/get/amount")
    suspend fun getRedEnvelopAmount(@Body body: RequestBody): ApiResult<BaseDataResponse<ResponseGetRedEnvelopAmount>, ErrorResponse>

    /**
     * 红包账户扣款
     */
    @POST("app_api/red/envelop/balance/pay")
    suspend fun payWithRedEnvelopBalance(@Body body: RequestBody): ApiResult<BaseDataResponse<Boolean>, ErrorResponse>

    /**
     * 订单查询支付状态
     */
    @POST("order_api/pro/order/getOrderStatusByRequestNo")
    suspend fun getOrderPayStatus(@Body body: RequestBody): ApiResult<BaseDataResponse<OrderPayStatus>, ErrorResponse>

    /**
     * Same response type as getPayMethods but on the ent path; the body it needs is decided by the
     * caller.
     */
    @POST("app_api/app/ent/adapay/get/pay/method")
    suspend fun getEntPayMethods(@Body body: RequestBody): ApiResult<BaseDataResponse<PayWayResponse>, ErrorResponse>

    /**
     * 支付宝 wap 支付
     */
    @POST("app_api/app/ent/adapay/alipay/get/wap/pay/info")
    suspend fun getEntAlipayWapPayInfo(@Body body: RequestBody): ApiResult<BaseDataResponse<String>, ErrorResponse>

    /**
     * 收银台模式支付
     */
    @POST("order_api/ysepay/order/cashier/pay")
    suspend fun cashierPayYinSheng(@Body body: RequestBody): ApiResult<BaseDataResponse<PayYinShengOrderResponse>, ErrorResponse>
}
