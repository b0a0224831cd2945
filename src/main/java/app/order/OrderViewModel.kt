/*
 * Runs order requests against a CartApi service and hands each outcome to the UI through the
 * SingleLiveData fields below. Every public method runs its request inside LoadingViewModel's
 * launch; confirmItem and createOrder also pass true and a dialog message to it. Most methods post
 * to their field only on success and otherwise show a toast or call handlingApiExceptions.
 * confirmItem, loadDefaultAddress and checkout post on every outcome, so their observers always
 * receive a value.
 */
package app.order

import app.api.CartApi
import app.api.CartApiHolder
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toJsonRequestBody
import app.util2.toRequestBody
import com.welvavan.android.cart.entity.Address
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.android.mine.cushion_merchant.entity.ConfirmOrderInfoResponse
import com.welvavan.consume.entity.OrderExpress
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.mine.cushion_merchant.entity.PostCheckout
import com.welvavan.consume.entity.PostCreateOrder
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

/**
 * 模块 app.order 下的 ViewModel。
 */
class OrderViewModel : LoadingViewModel() {
    /**
     * Built lazily from CartApiHolder.getOrCreate(), so the holder is first used when a request
     * method runs, not when the ViewModel is created.
     */
    private val service: CartApi by lazy { CartApiHolder.getOrCreate().service }

    /** 订单列表结果（分页 + data 列表） */
    val orderItems = SingleLiveData<BaseListResponse.Data<List<OrderItem>>>()
    /** 确认收货结果 */
    val successFlag = SingleLiveData<Boolean>()
    /** 默认地址（为空则 null） */
    val address = SingleLiveData<Address?>()
    /** 订单确认信息 */
    val confirmInfo = SingleLiveData<ConfirmOrderInfoResponse?>()
    /** 创建订单成功的返回信息 */
    val message = SingleLiveData<String?>()
    /** 物流信息 */
    val expresses = SingleLiveData<List<OrderExpress>>()

    /**
     * 查询物流详情
     */
    fun queryExpress(orderNoSn: String) = launch {
        // Only Success posts to expresses; on any failure the field is left as it was and the user
        // sees a toast or the shared API error handling.
        when (val result = service.getExpress(orderNoSn)) {
            is ApiResult.Success -> expresses.value = result.body.data
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    /**
     * 确定收货
     */
    fun confirmItem(orderId: String, etId: String) = launch(true, showDialogMessage = "确认中...") {
        val data = JsonObject()
        data.addProperty("id", orderId)
        data.addProperty("type", 101)
        data.addProperty("etId", etId)
        val request = data.toRequestBody()
        // Every branch posts to successFlag: the body's data on Success and false on network,
        // server or unknown errors.
        when (val result = service.confirmReceipt(request)) {
            is ApiResult.Success -> successFlag.value = result.body.data
            is ApiResult.ApiError -> {
                handlingApiExceptions(result.code, result.message)
                // Runs after handlingApiExceptions, and the flag is true only when the code is
                // exactly "00000": code "00000" gives true, any other code gives false.
                successFlag.value = result.code=="00000"
            }
            is ApiResult.NetworkError -> {
                successFlag.value = false
            }
            is ApiResult.ServerError -> {
                successFlag.value = false
            }
            is ApiResult.UnknownError -> {
                successFlag.value = false
            }
        }
    }

    /**
     * 获取默认地址
     */
    fun loadDefaultAddress() = launch {
        // handleResult(false) yields a BaseDataResponse for a usable result; anything else clears
        // address to null.
        when (val result = service.getDefaultAddress().handleResult(false)) {
            is BaseDataResponse<List<Address>> -> {
                // getOrNull(0) takes the first address and gives null for an empty list instead of
                // throwing.
                address.value = result.data.getOrNull(0)
            }
            else -> {
                address.value = null
            }
        }
    }

    /**
     * 获取订单列表
     */
    fun loadOrders(pageNo: Int, status: Int) = launch {
        val data = JsonObject()
        data.addProperty("pageNo", pageNo)
        // Page size is fixed at 10, so page 2 covers items 11 to 20; pageNo and status are sent as
        // given.
        data.addProperty("pageSize", 10)
        data.addProperty("status", status)
        val request = data.toRequestBody()
        when (val result = service.getEntOrders(request)) {
            is ApiResult.Success -> orderItems.value = result.body.data
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    /**
     * 确认订单信息
     */
    fun checkout(post: PostCheckout, shareSourceId: String) = launch {
        val json = GsonBuilder().create().toJson(post)
        val requestBody = json.toJsonRequestBody()
        // shareSourceId only chooses the endpoint: any non-empty value calls checkoutCartShare,
        // and an empty string calls checkout. The id itself is not added to the body.
        val result = if (shareSourceId.isNotEmpty()) service.checkoutCartShare(requestBody) else service.checkout(requestBody)
        // A result that is not a BaseDataResponse posts null, so the observer is told about a
        // failure as well as a success.
        when (val body = result.handleResult()) {
            is BaseDataResponse<ConfirmOrderInfoResponse> -> confirmInfo.value = body.data
            else -> confirmInfo.value = null
        }
    }

    /**
     * 创建订单
     */
    fun createOrder(post: PostCreateOrder) = launch(true, showDialogMessage = "创建订单中...") {
        // A fresh Gson with default settings serializes post, so null fields are left out of the
        // JSON.
        val json = GsonBuilder().create().toJson(post)
        val requestBody = createRequestBody(json)
        // Only Success posts the returned string to message; failures show a toast or go to
        // handlingApiExceptions and post nothing.
        when (val result = service.createOrder(requestBody)) {
            is ApiResult.Success -> message.value = result.body.data
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }
}
