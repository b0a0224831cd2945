/*
 * Loads one store's detail for display. getStoreDetail builds a JSON body from the store id and
 * two sjBusiness fields, then calls the shared ApiService inside launchSir. On success it stores
 * the StoreDetail in a SingleLiveData that observers read through storeDetailLiveData. Each
 * ApiResult failure is mapped to a message, with "网络异常" used when no message is available.
 */
package store

import app.api2.ApiManager
import app.api2.ApiService
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.universal.entity.StoreDetail
import com.google.gson.JsonObject

class StoreDetailViewModel : LoadingViewModel() {

    /**
     * Created on first use from ApiManager.default, so the view model does not touch the service
     * until a request is made.
     */
    val appService: ApiService by lazy {
        ApiManager.default.service
    }

    private val storeDetailData = SingleLiveData<StoreDetail>()
    val storeDetailLiveData = storeDetailData

    fun getStoreDetail(storeId:String?,sjbusinessid:String?,sjbusinessmobile:String?){
        launchSir {
            val jsonObject = JsonObject()
            // Gson's addProperty stores a null argument as JSON null, so missing ids are still
            // sent as null fields.
            jsonObject.addProperty("id",storeId)
            jsonObject.addProperty("sjBusinessId",sjbusinessid)
            jsonObject.addProperty("sjBusinessMobile",sjbusinessmobile)
            val request = jsonObject.toRequestBody()
            val response = appService.getStoreDetail(request)
            val errorMsg = when (response) {
                is ApiResult.ServerError -> "网络异常"
                is ApiResult.ApiError -> {
                    // The code and message are passed to handlingApiExceptions first; the message
                    // then becomes the result, or the default text when it is null.
                    handlingApiExceptions(response.code, response.message)
                    response.message ?: "网络异常"
                }

                is ApiResult.NetworkError -> response.error.message ?: "网络异常"
                is ApiResult.UnknownError -> response.error.message ?: "网络异常"
                is ApiResult.Success -> {
                    // The unchecked cast assumes the success body wraps a StoreDetail; its data,
                    // which may be null, is set on the LiveData.
                    storeDetailData.value =
                        (response.body as BaseDataResponse<StoreDetail>).data
                    ""
                }
                else -> "网络异常"
            }
            // The block's value is an empty string on success and the error text otherwise.
            errorMsg
        }
    }
}
