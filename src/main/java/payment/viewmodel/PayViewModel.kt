/*
 * This view model sends payment requests to a lazily obtained payment service and passes each
 * outcome to observers through single-shot LiveData fields. Every public method starts a coroutine
 * through the inherited launch or launchSir, builds a JSON request body, calls one endpoint and
 * branches on the ApiResult variant it gets back. On success the data inside BaseDataResponse is
 * posted to a LiveData. On failure a method either posts a failed PayResult with a message or
 * falls back to handlingApiExceptions or a toast. The methods share only the service instance, so
 * they can be called in any order.
 */
package payment.viewmodel

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.entity.OrderPayStatus
import com.welvavan.pay.entity.PayResult
import com.welvavan.pay.entity.PayType
import com.welvavan.pay.entity.PayWayResponse
import com.welvavan.pay.entity.PayYinShengOrderResponse
import com.welvavan.pay.entity.PostGetAliPayUrl
import com.welvavan.pay.entity.ResponseGetRedEnvelopAmount
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import pay.PayApiManager

class PayViewModel : LoadingViewModel() {

    /**
     * The service is fetched from the PayApiManager singleton on first access, not when the view
     * model is constructed.
     */
    val paymentApi by lazy { PayApiManager.getInstance().service }
    val payWayLiveData = SingleLiveData<PayWayResponse>()
    val payUrlLiveData = SingleLiveData<String>()
    val yinShengOrderLiveData = SingleLiveData<PayYinShengOrderResponse>()
    val payStatusLiveData = SingleLiveData<String>()
    /**
     * pay() posts its outcome here, while pollPayStatus() posts to payResultLiveData below, so
     * each flow needs its own observer.
     */
    val queryResultLiveData = SingleLiveData<PayResult>()
    val payResultLiveData = SingleLiveData<PayResult>()
    val redEnvelopeAmountLiveData = SingleLiveData<String>()
    /**
     * Every branch posts a PayResult to queryResultLiveData: true on success, otherwise false with
     * the server or exception message, falling back to "网络异常" when that message is null.
     */
    fun pay(orderNo: String, type: Int, paymentPassword: String) {
        launch(true, showDialogMessage = "支付中") {
            val json = JsonObject().apply {
                addProperty("outTradeNo", orderNo)
                addProperty("type", type)
                addProperty("paymentPassword", paymentPassword)
            }
            val response =
                paymentApi.payWithRedEnvelopBalance(json.toRequestBody())
            when (response) {
                is ApiResult.Success -> {
                    // 支付成功，如果有响应数据可以在这里处理
                    queryResultLiveData.setValue(PayResult(true))
                    return@launch
                }

                is ApiResult.ApiError -> {
                    // The shared error handler runs before the failure is posted, so an ApiError
                    // reaches both that handler and the observer.
                    handlingApiExceptions(response.code, response.message)
                    // 业务错误，显示后端返回的错误信息
                    queryResultLiveData.setValue(PayResult(false, response.message ?: "网络异常"))
                    return@launch
                }

                is ApiResult.ServerError -> {
                    queryResultLiveData.setValue(PayResult(false, "网络异常"))
                    return@launch
                }

                is ApiResult.NetworkError -> {
                    // The error message is nullable, so the fallback text keeps the PayResult
                    // message non-null.
                    queryResultLiveData.setValue(
                        PayResult(
                            false,
                            response.error.message ?: "网络异常"
                        )
                    )
                }

                is ApiResult.UnknownError -> {
                    queryResultLiveData.setValue(
                        PayResult(
                            false,
                            response.error.message ?: "网络异常"
                        )
                    )
                }
            }
        }
    }

    /**
     * 获取支付地址，Ticket_Gradle 使用企业支付宝接口
     */
    fun submitAliPayUrl(post: PostGetAliPayUrl, payType: Int = PayType.NORMAL.typeId) {
        // Ticket_Gradle goes to the enterprise wap endpoint, and every other type, including the
        // default NORMAL, goes to the H5 endpoint. Both receive the same Gson-serialized post.
        launch(true) {
            val gson = GsonBuilder().create()
            val jsonString = gson.toJson(post)
            val requestBody = createRequestBody(jsonString)


            val apiResult = when (payType) {

                PayType.Ticket_Gradle.typeId -> {
                    paymentApi.getEntAlipayWapPayInfo(requestBody)
                }

                else -> {
                    paymentApi.getAlipayH5PayInfo(requestBody)
                }
            }


            when (apiResult) {
                is ApiResult.Success -> {
                    // At runtime the cast only checks for BaseDataResponse because the type
                    // argument is erased, so data of a different type would surface only where an
                    // observer reads it as a String.
                    val responseData = apiResult.body as BaseDataResponse<String>
                    payUrlLiveData.setValue(responseData.data)

                }

                is ApiResult.ApiError -> {
                    // No failure branch here touches payUrlLiveData, so its observers hear only
                    // about successes; failures end in the shared handler or a toast.
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(apiResult.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }

    /**
     * The order number is sent as requestNo with payMode fixed at 26, and the returned order data
     * goes to yinShengOrderLiveData. Failures are shown by toast or the shared handler, not
     * posted.
     */
    fun fetchPayInfo(orderNo: String) {
        launch(true) {
            val json = JsonObject().apply {
                addProperty("requestNo", orderNo)
                addProperty("payMode", 26)
            }

            val gson = GsonBuilder().create()
            val jsonString = gson.toJson(json)
            val requestBody = createRequestBody(jsonString)

            val apiResult = paymentApi.cashierPayYinSheng(requestBody)

            when (apiResult) {
                is ApiResult.Success -> {
                    val responseData = apiResult.body as BaseDataResponse<PayYinShengOrderResponse>
                    yinShengOrderLiveData.setValue(responseData.data)

                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(apiResult.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }

    /**
     * Despite the name, this waits 2000 ms and then queries the status exactly once; it does not
     * loop. Every branch posts a PayResult to payResultLiveData.
     */
    fun pollPayStatus(orderNo: String) {
        launch(true, showDialogMessage = "支付回调中") {
            delay(2000)
            val json = JsonObject().apply {
                addProperty("requestNo", orderNo)
            }
            val response = paymentApi.getOrderPayStatus(json.toRequestBody())

            when (response) {
                is ApiResult.Success -> {
                    // 支付成功，如果有响应数据可以在这里处理
                    val responseData = response.body as BaseDataResponse<OrderPayStatus>
                    // A successful call can still post false, because success is decided by
                    // isSuccess() on the returned status, not by the call succeeding.
                    payResultLiveData.setValue(PayResult(responseData.data.isSuccess()))
                    return@launch
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(response.code, response.message)
                    // 业务错误，显示后端返回的错误信息
                    payResultLiveData.setValue(PayResult(false, response.message ?: "网络异常"))
                    return@launch
                }

                is ApiResult.NetworkError -> {
                    payResultLiveData.setValue(
                        PayResult(
                            false,
                            response.error.message ?: "网络异常"
                        )
                    )
                }

                is ApiResult.ServerError -> {
                    // Server errors carry no usable message, so the fixed fallback text is posted.
                    payResultLiveData.setValue(PayResult(false, "网络异常"))
                    return@launch
                }

                is ApiResult.UnknownError -> {
                    payResultLiveData.setValue(
                        PayResult(
                            false,
                            response.error.message ?: "网络异常"
                        )
                    )
                }
            }
        }
    }

    /**
     * especiallyParams 格式为 "groupingId,type"
     */
    fun payWithSpecialParams(
        orderNo: String,
        payType: Int = PayType.NORMAL.typeId,
        especiallyParams: String,
    ) {

        // Each branch of the when below is the block's last expression and yields a String: empty
        // on success, otherwise an error message with the "网络异常" fallback.
        launchSir {

            val apiResult = when (payType) {

                // Ticket_Gradle sends only the order number to the enterprise pay-methods
                // endpoint.
                PayType.Ticket_Gradle.typeId -> {

                    val json = JsonObject().apply {
                        addProperty("orderNo", orderNo)
                    }
                    paymentApi.getEntPayMethods(json.toRequestBody())
                }

                PayType.Cushion_Merchant_TEAM.typeId -> {

                    // The string must contain a comma, otherwise split[1] throws. For example,
                    // "12,3" sends groupingId "12" and type "3", both as strings, and in "12,3,9"
                    // the third part is ignored.
                    val split = especiallyParams.split(",")
                    val fristStr = split[0]
                    val secondStr = split[1]

                    val json = JsonObject().apply {
                        addProperty("orderNo", orderNo)
                        addProperty("groupingId", fristStr)
                        addProperty("type", secondStr)
                    }
                    paymentApi.getPayMethods(json.toRequestBody())
                }

                else -> {
                    // Any other type asks for methods by payType alone, so orderNo is not sent.
                    paymentApi.getOrderPayMethod(payType)
                }
            }

            when (apiResult) {
                is ApiResult.Success -> {
                    val responseData = apiResult.body as BaseDataResponse<PayWayResponse>
                    payWayLiveData.setValue(responseData.data)
                    ""
                }

                is ApiResult.ApiError -> {
                    // The handler gets null instead of the message, and the message is returned as
                    // the block's value.
                    handlingApiExceptions(apiResult.code, null)
                    apiResult.message ?: "网络异常"
                }

                is ApiResult.NetworkError -> {
                    apiResult.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> {
                    "网络异常"
                }

                is ApiResult.UnknownError -> {
                    apiResult.error.message ?: "网络异常"
                }
            }
        }
    }

    /**
     * The amount goes to redEnvelopeAmountLiveData. It is null when handleResult yields null,
     * otherwise the amountRedEnvelop field of the wrapped data.
     */
    fun fetchRedEnvelopeAmount(orderNo: String, payType: Int = 0) {

        launch(true) {

            val json = JsonObject().apply {
                addProperty("outTradeNo", orderNo)
                // The type defaults to 0 when the caller passes none.
                addProperty("type", payType)
            }

            val apiResult = paymentApi.getRedEnvelopAmount(json.toRequestBody())

            val data = apiResult.handleResult()

            if (data == null) {
                redEnvelopeAmountLiveData.setValue(null)
                return@launch
            }
            redEnvelopeAmountLiveData.setValue(data.data.amountRedEnvelop)
        }
    }


    /**
     * The post is serialized the same way as in submitAliPayUrl but sent to the union H5 endpoint.
     * The returned String is posted to payStatusLiveData, and failures produce only a toast or the
     * shared handler.
     */
    fun postPayUrl(post: PostGetAliPayUrl) {
        launch(true) {
            val gson = GsonBuilder().create()
            val jsonString = gson.toJson(post)
            val requestBody = createRequestBody(jsonString)
            when (val apiResult = paymentApi.getUnionH5PayInfo(requestBody)) {
                is ApiResult.Success -> {
                    val responseData = apiResult.body as BaseDataResponse<String>
                    payStatusLiveData.setValue(responseData.data)
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(apiResult.code, apiResult.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(apiResult.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(apiResult.error.message)
                }
            }
        }
    }
}
