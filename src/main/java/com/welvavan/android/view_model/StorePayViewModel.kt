/*
 * A view model for a store payment screen. It sends order-creation and store-detail requests
 * through the shared ApiService and publishes results on SingleLiveData fields that the screen
 * observes. Each public method runs its request inside a launch helper from LoadingViewModel and
 * then branches on the five ApiResult cases. Only the Success case writes to LiveData. The other
 * cases show a toast, pass the error to handlingApiExceptions, or just yield a message string.
 * getStoreDetail and queryStoreDetail build identical request bodies and both publish to
 * storeDetailLiveData; they differ only in the service method they call.
 */
package com.welvavan.android.view_model

import app.api2.ApiManager
import app.api2.ApiService
import app.base.LoadingViewModel
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.RequestCreateStorePayID
import com.welvavan.universal.entity.StoreDetail
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import app.util2.toJsonRequestBody

class StorePayViewModel :LoadingViewModel() {

    private val _storeDetailLiveData = SingleLiveData<StoreDetail>()
    val storeDetailLiveData = _storeDetailLiveData

    private val _createOrderLiveData = SingleLiveData<String>()
    val  createOrderLiveData = _createOrderLiveData


    /**
     * Resolved on the first request, so the service is not fetched when the view model is created.
     */
    private val service: ApiService by lazy { ApiManager.default.service }
    /*
    创建订单
     */
    fun createOrder( post: RequestCreateStorePayID) {
        launch(true, showDialogMessage = "创建订单中...") {
            // A default Gson serializes the request object and leaves out null fields, so only
            // non-null properties appear in the JSON body.
            val gson = GsonBuilder().create()
            val jsonStr = gson.toJson(post)
            val requestBody = jsonStr.toJsonRequestBody()

       val result=     service.createOrder(requestBody)

            when (result) {
                is ApiResult.ApiError -> {
                    // Only API errors reach the shared handler with their code and message;
                    // network, server and unknown failures show a toast instead.
                    handlingApiExceptions(result.code,result.message)
                }

                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }

                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }

                is ApiResult.Success -> {
                    // The body is cast unchecked to BaseDataResponse<String>, and only its data
                    // field is published to createOrderLiveData.
                    val response = result.body as BaseDataResponse<String>
                    _createOrderLiveData.value = response.data
                }

                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }
    /**
     * 查询店铺详情
     */
    fun getStoreDetail(storeId:String?,sjbusinessid: String?,sjbusinessmobile:String?) {
        launchSir {
            // Gson's addProperty stores a null argument as JSON null, so a missing id, mobile or
            // business id is still sent as a key with a null value rather than left out.
            val requestBody = JsonObject().apply {
                addProperty("id", storeId)
                addProperty("sjBusinessMobile", sjbusinessmobile)
                addProperty("sjBusinessId", sjbusinessid)
            }.toRequestBody()
            val result = service.getStoreDetail(requestBody)

            // Each branch's last expression is the block's string result. It is empty on success;
            // otherwise it is the error message, with 网络异常 used when the message is null or the
            // error is a server error.
            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code,result.message)
                    result.message ?:"网络异常"

                }

                is ApiResult.NetworkError -> {
                    result.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> {
                    "网络异常"
                }

                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<StoreDetail>

                    // A successful response replaces whatever StoreDetail was published before.
                    _storeDetailLiveData.value =response.data
                    ""
                }

                is ApiResult.UnknownError -> {
                    result.error.message ?: "网络异常"
                }
            }
        }
    }
    /**
     * 查询店铺详情
     */
    fun queryStoreDetail(storeId:String?,sjbusinessid: String?,sjbusinessmobile:String?) {
        launchSir {
            val requestBody = JsonObject().apply {
                addProperty("id", storeId)
                addProperty("sjBusinessMobile", sjbusinessmobile)
                addProperty("sjBusinessId", sjbusinessid)
            }.toRequestBody()

            val result = service.queryStoreDetail(requestBody)

            when (result) {
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code,result.message)
                    result.message ?:"网络异常"

                }

                is ApiResult.NetworkError -> {
                    result.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> {
                    "网络异常"
                }

                is ApiResult.Success -> {
                    // The result goes to the same storeDetailLiveData as getStoreDetail, so
                    // observers cannot tell which query produced it.
                    val response = result.body as BaseDataResponse<StoreDetail>

                    _storeDetailLiveData.value =response.data
                    ""
                }

                is ApiResult.UnknownError -> {
                    result.error.message ?: "网络异常"
                }
            }
        }
    }
}
