/*
 * Hotel order screens use this to call the HotelApi service inside the inherited launch or
 * launchSir blocks and publish the results through LiveData holders. Each public method passes an
 * id or builds a JSON request body and branches on the ApiResult it gets back. On success it
 * writes the response data to one holder. Failures go to handlingApiExceptions or a toast, or
 * become a message string. The only shared state is the lazily created service and these holders,
 * so the methods can be called in any order.
 */
package app.hotel

import androidx.lifecycle.MutableLiveData
import com.welvavan.android.hotel.entity.HotelOrder
import com.welvavan.android.hotel.entity.HotelOrderDetail
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.handleResult
import app.util2.toRequestBody
import hotel.data.HotelApi
import hotel.data.HotelRepository

class HotelOrderViewModel : LoadingViewModel() {

    /**
     * The service is fetched on first access only, so building the view model makes no repository
     * call.
     */
    private val repository: HotelApi by lazy { HotelRepository.obtainInstance().service }

    // 订单列表
    val orderList = SingleLiveData<BaseListResponse.Data<List<HotelOrder>>>()

    private val orderDetail = SingleLiveData<HotelOrderDetail>()

    /**
     * UI code observes this, while loadOrderDetail writes through the private field.
     */
    val orderDetailLiveData: SingleLiveData<HotelOrderDetail> = orderDetail

    // 更改订单状态
    val statusLiveData = MutableLiveData<Int>()

    private val successResult = SingleLiveData<Boolean>()

    val successResultData: SingleLiveData<Boolean> = successResult

    /**
     * Only orderId goes to deleteHotelOrder; the status argument never reaches the server.
     */
    fun changeOrderStatus(status: Int, orderId: String) {
        launch {
            val body = repository.deleteHotelOrder(orderId)
            // Posts the caller's status, not a value read from the response, and only once the
            // delete succeeded.
            if (body?.handleResult(false) != null) statusLiveData.value = status
        }
    }

    fun cancelOrder(orderId: String?) {
        // A null or empty id returns before any coroutine starts, so "" sends no request and posts
        // nothing.
        val id = orderId?.takeIf { it.isNotEmpty() } ?: return
        launch(true
        ) {
            val params = JsonObject().apply {
                addProperty("orderId", id)
            }
            val body = params.toRequestBody()
            val result = repository.applyReturn(body)
            when (result) {
                is ApiResult.Success -> {
                    // The success body is cast to BaseDataResponse<Boolean>, and only its data
                    // field is posted to successResultData.
                    val resultBody = result.body as BaseDataResponse<Boolean>
                    successResult.value = resultBody.data
                }

                is ApiResult.ApiError -> {
                    // On every failure branch successResult is left unset, so its observers get no
                    // callback when the return request fails.
                    handlingApiExceptions(result.code, result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
                // A null result produces no toast and no LiveData change.
                null -> {}
            }
        }
    }

    /*
    * 订单详情
     */
    fun loadOrderDetail(orderId: String?) {
        launchSir {
            // The message stays empty on Success and on a null result. Error branches fill it with
            // the error text, or with "网络异常" when that text is null.
            var message = ""
            val result = repository.getHotelOrderDetail(orderId)
            when (result) {
                is ApiResult.Success -> {
                    val body = result.body as BaseDataResponse<HotelOrderDetail>
                    orderDetail.value = body.data
                }

                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code, result.message)
                    message = result.message ?: "网络异常"
                    result.code
                }

                is ApiResult.NetworkError -> {
                    message = result.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> message = "网络异常"
                is ApiResult.UnknownError -> message = result.error.message ?: "网络异常"
                null -> {}
            }
            // The message is the block's last expression, so it is the value handed to launchSir.
            message
        }
    }

    /**
     * 加载订单列表
     */
    fun loadOrderList(
        status: Int,
        pageNo: Int = 1,
        pageSize: Int = 10
    ) {
        // 构建请求体
        launchSir {
            val params = JsonObject().apply {
                addProperty("pageNo", pageNo)
                addProperty("pageSize", pageSize)
                // A negative status leaves the filter out. For example, status = -1 sends only
                // pageNo = 1 and pageSize = 10, while status = 0 adds "status": 0.
                if (status >= 0) { // 注意状态有效性判断
                    addProperty("status", status)
                }
            }
            var message = ""
            val body = params.toRequestBody()
            // 发起请求
            when (val result = repository.queryHotelOrders(body)) {
                is ApiResult.Success -> {
                    // 处理成功状态
                    val response = result.body as BaseListResponse<List<HotelOrder>>
                    // Only the data part of the list response is posted, not the whole response.
                    orderList.value = response.data
                }

                is ApiResult.ApiError -> {
                    // 处理API错误
                    handlingApiExceptions(result.code, result.message)
                    message = result.message ?: "网络异常"
                    result.code
                }

                is ApiResult.NetworkError -> {
                    // 网络错误
                    message = result.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> message = "网络异常"
                is ApiResult.UnknownError -> message = result.error.message ?: "网络异常"
                null -> {}
            }
            // As in loadOrderDetail, an empty string here means success or a null result.
            message
        }
    }
}
