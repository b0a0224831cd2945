/*
 * Runs the order screens' network requests and hands each result to the screen through observable
 * fields. Each public method starts a coroutine with the base class's launch or launchSir and
 * sends a request through the order service or the share service. On success it posts the
 * response's data field into one SingleLiveData or MutableLiveData that the screen observes. In
 * most methods an API error goes to handlingApiExceptions and other failures become a Toaster
 * message, while the launchSir-based queries give back a message string instead. Three list
 * methods write to the same orderList, so the response that arrives last is the one observers see.
 */
package app.mine

import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.network.handleResult
import app.share.ApiClient
import app.share.ShareApi
import app.util2.toRequestBody
import app.util2.toJsonRequestBody
import com.welvavan.android.mine.entity.OrderDetailOffline
import com.welvavan.android.mine.entity.OrderDetailOnline
import com.welvavan.android.mine.entity.OrderItem
import com.welvavan.android.mine.entity.ResponseExpress
import com.welvavan.android.user.entity.CreateShare
import com.welvavan.android.user.entity.ShareCodeContent
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.pay.entity.PostAddToCart
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class OrderViewModel : LoadingViewModel() {

    /**
     * Created on first use and then cached by lazy for the life of the ViewModel, so a different
     * service set in SessionStore afterwards is not picked up here.
     */
    private val serviceOrder: MineApi by lazy { SessionStore.getInstance().service }

    /**
     * Used only by createShare; it is cached lazily the same way as serviceOrder, but it comes
     * from ApiClient.
     */
    private val serviceShare: ShareApi by lazy { ApiClient.getClient().service }
    
    // 状态管理
    val orderList: SingleLiveData<BaseListResponse.Data<List<OrderItem>>> = SingleLiveData()
    /**
     * Written only by confirmReceipt, which posts a value from every branch of its result, success
     * or failure.
     */
    val operationResult: SingleLiveData<Boolean> = SingleLiveData()
    val shareText: SingleLiveData<String> = SingleLiveData()
    val expressInfo: SingleLiveData<ResponseExpress> = SingleLiveData()

    /**
     * Refers to the same object as expressInfo, not a copy, so observers of either name receive
     * the same express data.
     */
    val expressData = expressInfo

    /**
     * As a plain MutableLiveData, it delivers its last value again to an observer that attaches
     * later; selectOrder sets it only after a successful call.
     */
    val selectedPosition: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the data from applyReturn, posted by loadOrderCode on success only.
     */
    val refundFlag: SingleLiveData<Boolean> = SingleLiveData()
    
    /**
     * Holds the data from applyRefund, posted by loadOnlineOrder on success only.
     */
    val confirmFlag: SingleLiveData<Boolean> = SingleLiveData()
    
    val cartResult: SingleLiveData<Boolean> = SingleLiveData()

     val onlineOrderDetail: SingleLiveData<OrderDetailOnline> = SingleLiveData()

     /**
      * Filled by requestAction from the same getOnlineOrderInfo endpoint that queryCount uses for
      * onlineOrderDetail, so the two callers are told apart by which field fires.
      */
     val pendingOnlineDetail: SingleLiveData<OrderDetailOnline> = SingleLiveData()

     val offlineOrderDetail: SingleLiveData<OrderDetailOffline> = SingleLiveData()

    /**
     * Refers to the same object as offlineOrderDetail.
     */
    val offlineDetail = offlineOrderDetail

    /**
     * @param orderId 订单ID
     */
    fun loadOnlineOrder(orderId: String) {
        launch(true) {
            // The body is a JSON object with a single orderId property, which toRequestBody turns
            // into the request body.
            val param = JsonObject().apply {
                addProperty("orderId", orderId)
            }

            // Sends the id to applyRefund and, on success, posts the response data into
            // confirmFlag; no branch posts a value on failure.
            val result = serviceOrder.applyRefund(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    confirmFlag.value = baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    // The error code and message go to the shared handler, and confirmFlag is left
                    // unchanged.
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    // The exception message can be null, and it is passed to Toaster as it is.
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    
    /**
     * 确认收货
     * @param orderId 订单ID
     */
    fun confirmReceipt(orderId: String) {
        launch(true, showDialogMessage = "确认中...") {
            // This endpoint takes the order under the key id, not orderId as the other order calls
            // do.
            val param = JsonObject().apply {
                addProperty("id", orderId)
            }

            val result = serviceOrder.confirmReceipt(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    operationResult.value = baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    // After the shared handler runs, true is posted only when the code is exactly
                    // "00000"; any other code, for example "1", posts false.
                    operationResult.value = (result.code == "00000")
                }
                is ApiResult.NetworkError -> {
                    // A network failure posts false with no toast.
                    operationResult.value = false
                }
                is ApiResult.ServerError -> operationResult.value = false
                is ApiResult.UnknownError -> {
                    // With this branch, every path posts a value, so an observer of
                    // operationResult always hears back once per call.
                    operationResult.value = false
                }
            }
        }
    }
    
    /**
     * 删除订单
     * @param orderId 订单ID
     */
    fun deleteOrder(orderId: String?) {
        // A null or empty id returns before any coroutine starts; for example, "" sends nothing.
        if (orderId.isNullOrEmpty()) return
        launch {
            // Sends the id to getShareIncome and passes the result to handleResult with showError
            // false; its return value is dropped, and no field is posted.
            val result = serviceOrder.getShareIncome(orderId)
            result.handleResult(showError = false)
        }
    }
    
    /**
     * 添加到购物车
     * @param post 商品信息
     */
    fun addToCart(post: PostAddToCart) {
        launch(true) {
            // A default Gson instance serializes the whole PostAddToCart object, and the JSON
            // string is passed to createRequestBody for the addToCart request.
            val gs = GsonBuilder().create()
            val json = gs.toJson(post)
            val result = serviceOrder.addToCart(createRequestBody(json))
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    // Only a successful response posts to cartResult; failures give toasts or the
                    // shared handler instead.
                    cartResult.value = baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    
    /**
     * @param orderId 订单ID
     */
    fun loadOrderCode(orderId: String) {
        launch(true) {
            val param = JsonObject().apply {
                addProperty("orderId", orderId)
            }

            // Sends the orderId body to applyReturn and posts the response data into refundFlag on
            // success.
            val result = serviceOrder.applyReturn(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    refundFlag.value = baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    
    /**
     * 创建分享
     * @param post 分享信息
     */
    fun createShare(post: CreateShare) {
        launch(true) {
            val gs = GsonBuilder().create()
            val json = gs.toJson(post)
            // Unlike the order calls, this one goes through the share service and wraps the JSON
            // with toJsonRequestBody.
            val result = serviceShare.createShare(json.toJsonRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    // The template is formatted with an empty string as its only argument, and the
                    // response data is appended afterwards; a template such as "Code: %s" becomes
                    // "Code: " followed by the data, while a template with two specifiers would
                    // throw MissingFormatArgumentException.
                    val content = String.format(ShareCodeContent.content, "")
                    shareText.value = content + baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    
    /**
     * 选择订单
     * @param position 位置
     * @param id 订单ID
     */
    fun selectOrder(position: Int, id: String) {
        launch(true) {
            val result = serviceOrder.deleteOrder(id)
            // Errors are handled with showError = false; the position is posted only once the
            // delete succeeded.
            if (result.handleResult(showError = false) != null) selectedPosition.value = position
        }
    }

    /**
     * 查询物流信息
     * @param expressType 物流类型
     * @param orderId 订单ID
     * @param userId 用户ID
     */
    fun queryExpress(expressType: Int, orderId: String, userId: String) {
        launchSir {
            // Starts as the fixed fallback message, and each failure branch replaces it with the
            // error's own message when that is not null.
            var errorMsg = "网络异常"
            // Sends the fixed pair resultv2 = "4" on every call, together with the given user and
            // order ids.
            val paramMap = mapOf("userId" to userId, "orderId" to orderId, "resultv2" to "4")
            // A nonzero expressType, for example 2, uses getEnterpriseLogistics, and only 0 uses
            // getLogistics; the value of the when expression becomes the block's result for
            // launchSir.
            return@launchSir when (val result = if (expressType != 0) serviceOrder.getEnterpriseLogistics(paramMap)
            else serviceOrder.getLogistics(paramMap)) {
                is ApiResult.ApiError -> {
                    // Here the shared handler gets a null message, while the server's message
                    // becomes the block's result instead.
                    handlingApiExceptions(result.code, null)
                    errorMsg = result.message ?: errorMsg
                    result.code
                        errorMsg
                }
                is ApiResult.NetworkError -> {
                    errorMsg = result.error.message ?: errorMsg
                        errorMsg
                }
                is ApiResult.ServerError -> errorMsg
                is ApiResult.UnknownError -> {
                    errorMsg = result.error.message ?: errorMsg
                        errorMsg
                }
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    // Success posts the data into expressInfo, which expressData also refers to,
                    // and yields an empty string in place of a message.
                    expressInfo.value = baseDataResponse.data
                    ""
                }
            }
        }
    }

    /**
     * 查询线下订单详情
     * @param id 线下订单ID
     */
    fun queryMessage(id: String?) {
        launchSir {
            var errorMsg = "网络异常"
            // The nullable id is passed to getOfflineOrderInfo without a check.
            return@launchSir when (val result = serviceOrder.getOfflineOrderInfo(id)) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    offlineOrderDetail.value = baseDataResponse.data
                    ""
                }
                is ApiResult.ApiError -> {
                    // The message goes to the shared handler and is also kept as the block's
                    // result.
                    handlingApiExceptions(result.code, result.message)
                    errorMsg = result.message ?: errorMsg
                    result.code
                    errorMsg
                }
                is ApiResult.NetworkError -> {
                    errorMsg = result.error.message ?: errorMsg
                    errorMsg
                }
                is ApiResult.ServerError -> errorMsg
                is ApiResult.UnknownError -> {
                    errorMsg = result.error.message ?: errorMsg
                    errorMsg
                }
            }
        }
    }

    /**
     * 查询线上订单详情
     * @param id 线上订单ID
     */
    fun queryCount(id: String?) {
        launchSir {
            var errorMsg = "网络异常"
            // Follows the same pattern as queryMessage, but calls the online endpoint and posts
            // into onlineOrderDetail.
            return@launchSir when (val result = serviceOrder.getOnlineOrderInfo(id)) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    onlineOrderDetail.value = baseDataResponse.data
                    ""
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    errorMsg = result.message ?: errorMsg
                    result.code
                    errorMsg
                }
                is ApiResult.NetworkError -> {
                    errorMsg = result.error.message ?: errorMsg
                    errorMsg
                }
                is ApiResult.ServerError -> errorMsg
                is ApiResult.UnknownError -> {
                    errorMsg = result.error.message ?: errorMsg
                    errorMsg
                }
            }
        }
    }

    /**
     * 查询订单详情
     * @param id 线上订单ID
     */
    fun requestAction(id: String?) {
        // Uses launch without the arguments the other methods pass, loads the same online detail
        // as queryCount, and posts it into pendingOnlineDetail; failures only toast.
        launch {
            val result = serviceOrder.getOnlineOrderInfo(id)
            when (result) {
                is ApiResult.Success -> {
                    val baseDataResponse = result.body
                    pendingOnlineDetail.value = baseDataResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 分页查询订单列表
     * @param pageNo 页码
     * @param goodsType 商品类型
     * @param status 订单状态
     */
    fun listGoods(pageNo: Int, goodsType: Int, status: Int) {
        launch {
            val param = JsonObject().apply {
                // pageNo is sent as given, with no range check, and each page holds 10 orders.
                addProperty("pageNo", pageNo)
                addProperty("pageSize", 10)
                addProperty("type", 0)
                addProperty("goodsType", goodsType)
                // A status of -1 leaves the key out of the body; for example, status 2 adds
                // "status": 2, and -1 sends only pageNo, pageSize, type and goodsType.
                if (status != -1) {
                    addProperty("status", status)
                }
            }

            val result = serviceOrder.queryOrderList(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseListResponse = result.body
                    // This writes the same orderList as the two methods below, so callers must not
                    // rely on which request's page they receive when calls overlap.
                    orderList.value = baseListResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    /**
     * 分页查询订单列表
     * @param pageNo 页码
     * @param status 订单状态
     */
    fun listOrdersByStatus(pageNo: Int, status: Int) {
        launch {
            // Unlike listGoods, status is always sent, even when it is -1, and no type or
            // goodsType is added.
            val param = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", 10)
                addProperty("status", status)
            }

            val result = serviceOrder.queryOfflineOrders(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseListResponse = result.body
                    orderList.value = baseListResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    /**
     * Builds the same pageNo, pageSize and status body as listOrdersByStatus but sends it to
     * queryOnlineOrders, then posts the page into the shared orderList.
     */
    fun listOrdersPage(pageNo: Int, status: Int) {
        launch {
            val param = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", 10)
                addProperty("status", status)
            }

            val result = serviceOrder.queryOnlineOrders(param.toRequestBody())
            when (result) {
                is ApiResult.Success -> {
                    val baseListResponse = result.body
                    orderList.value = baseListResponse.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    
    fun reset() {
    }
}
