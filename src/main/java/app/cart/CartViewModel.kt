/*
 * Sends a request binding a business mobile number to an id, and loads the user's default address.
 * Both results go out through single-event live data. The repository is resolved once, on first
 * use. Each failure path of the bind call publishes null, so observers always get one value per
 * request that is sent.
 */
package app.cart

import app.api.CartApiHolder
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.network.ResultHandler
import app.util2.toRequestBody
import com.welvavan.android.cart.entity.Address
import com.welvavan.android.cart.entity.GoodsDetail
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

class CartViewModel :LoadingViewModel(){

    /**
     * The holder is queried only on first access; later calls reuse the same instance.
     */
    private val repositoryLazy = lazy {
        CartApiHolder.obtain().getInstance()
    }

    private val repository
        get() = repositoryLazy.value


    val goodsDetailLiveData = SingleLiveData<GoodsDetail>()

    fun bindSjBusiness(id:String?,sjBusinessMobile:String?) {

        // A null or empty id or mobile number returns at once: no request is sent and the live
        // data is not touched.
        if(id.isNullOrEmpty())return

        if(sjBusinessMobile.isNullOrEmpty())return

        launchSir {

            // error text handed back to launchSir, empty on success
            var errorMsg = ""

            val json = JsonObject()
            json.addProperty("id",id)
            json.addProperty("sjBusinessMobile",sjBusinessMobile)

            val body = json.toRequestBody()

            // Success posts the response data. Every other outcome posts null and sets the error
            // text. The fallback message is used when no message is available.
            when(val result = repository.bindSjBusinessMobile(body)){
                is ApiResult.Success -> {
                    val response = result.body as BaseDataResponse<GoodsDetail>
                    goodsDetailLiveData.setValue(response.data)
                }
                is ApiResult.ApiError -> {
                    // For API errors, the code and message go to the shared handler before the
                    // error text is stored.
                    handlingApiExceptions(result.code,result.message)
                    errorMsg = result.message ?: "网络异常"
                    goodsDetailLiveData.setValue(null)
                }
                is ApiResult.NetworkError -> {
                    errorMsg = result.error.message ?: "网络异常"
                    goodsDetailLiveData.setValue(null)
                }
                is ApiResult.ServerError -> {
                    errorMsg = "网络异常"
                    goodsDetailLiveData.setValue(null)
                }
                is ApiResult.UnknownError -> {
                    errorMsg = result.error.message ?: "网络异常"
                    goodsDetailLiveData.setValue(null)
                }
                else -> {
                    errorMsg = "网络异常"
                    goodsDetailLiveData.setValue(null)
                }
            }

            errorMsg
        }
    }


    val addressLiveData = SingleLiveData<Address>()


    /**
     * 获取默认地址
     */
    fun loadDefaultAddress() {

        launch {
            // With showError = false, failures stay quiet. The posted address is null when the
            // call fails, when data is null, or when the list is empty.
            val address = ResultHandler.handleResult(repository.getDefaultAddress(), showError = false)
            addressLiveData.value = address?.data?.getOrNull(0)
        }

    }

}
