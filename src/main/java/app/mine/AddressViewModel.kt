/*
 * Loads, adds, updates and deletes addresses through the remote service, and hands results to the
 * screen as single-shot live data. Add and update turn the whole object into JSON with Gson, wrap
 * it as a request body, then branch on the ApiResult. Success sets a flag, business errors go to
 * handlingApiExceptions, and other failures show a toast. Delete passes its result to handleResult
 * and publishes nothing here. The service is fetched from the session store on its first use, so
 * that instance must be ready before any request.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.network.handleResult
import com.welvavan.android.mine.entity.Address
import com.welvavan.android.mine.entity.PostAddAddress
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

class AddressViewModel : LoadingViewModel() {

    /**
     * The lookup waits until the first request, so building this view model does not touch
     * SessionStore.
     */
    private val serviceLazy = lazy {
        SessionStore.getInstance().service
    }
    private val apiService: MineApi by serviceLazy

    /**
     * Only loadAddresses writes this, and it replaces the whole list each time.
     */
    private val addresses = SingleLiveData<List<Address>>()

    // Success states
    private val addSuccess = SingleLiveData<Boolean>()
    private val updateSuccess = SingleLiveData<Boolean>()

    // 添加新地址
    fun addAddress(post: PostAddAddress) {

        launch(true) {
            val gson = GsonBuilder().create()
            val json = gson.toJson(post)
            val requestBody = createRequestBody(json)
            val response = apiService.addAddress(requestBody)
            when (response) {
                is ApiResult.Success -> {
                    // The body is not inspected: let runs on any Success, so even an empty body
                    // sets the flag to true.
                    response.body.let {
                        addSuccess.value = true
                    }
                }

                is ApiResult.ApiError -> {
                    // 业务逻辑错误
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    //网络问题，如IO异常
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    // 服务器不可达或错误
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    // 未知错误
                    Toaster.show(response.error.message)
                }
            }
        }
    }

    // 删除地址
    fun deleteAddress(id: String) {
        launch(true) {
            val response = apiService.deleteAddress(id)
            // Nothing here updates addresses, so the shown list keeps the deleted entry until
            // loadAddresses runs again.
            response.handleResult()
        }
    }

    // 修改地址
    fun updateAddress(address: Address) {
        // This is the same flow as addAddress, with a "修改中" dialog message, and success goes to
        // updateSuccess.
        launch(true, showDialogMessage = "修改中") {
            val gson = GsonBuilder().create()
            val json = gson.toJson(address)
            val requestBody = createRequestBody(json)
            val response = apiService.updateAddress(requestBody)
            when (response) {
                is ApiResult.Success -> {
                    response.body.let {
                        updateSuccess.value = true
                    }
                }

                is ApiResult.ApiError -> {
                    // 业务逻辑错误
                    handlingApiExceptions(response.code, response.message)
                }

                is ApiResult.NetworkError -> {
                    //网络问题，如IO异常
                    Toaster.show(response.error.message)
                }

                is ApiResult.ServerError -> {
                    // 服务器不可达或错误
                    Toaster.show("网络异常")
                }

                is ApiResult.UnknownError -> {
                    // 未知错误
                    Toaster.show(response.error.message)
                }
            }
        }
    }


    fun loadAddresses() {
        // The block returns a String that is empty on success and a message on failure; for
        // example, a NetworkError with a null message gives "网络异常".
        launchSir {
            val response = apiService.getAddressList()
            return@launchSir when (response) {
                is ApiResult.ApiError -> {
                    // 业务逻辑错误
                    handlingApiExceptions(response.code, response.message)
                    // The business error is handled and its message is also returned, with the
                    // fixed text used when the message is null.
                    response.message ?: "网络异常"
                }

                is ApiResult.NetworkError -> {
                    //网络问题，如IO异常
                    response.error.message ?: "网络异常"
                }

                is ApiResult.ServerError -> {
                    // 服务器不可达或错误
                    "网络异常"
                }

                is ApiResult.UnknownError -> {
                    // 未知错误
                    response.error.message ?: "网络异常"
                }

                is ApiResult.Success -> {
                    addresses.value = response.body.data
                    ""
                }

                else -> "网络异常"
            }
        }
    }

    /**
     * Each getter returns the backing instance, so the screen observes exactly what the launches
     * write.
     */
    fun getAddSuccess(): SingleLiveData<Boolean> {
        return addSuccess
    }

    fun getAddresses(): SingleLiveData<List<Address>> {
        return addresses
    }

    fun getUpdateSuccess(): SingleLiveData<Boolean> {
        return updateSuccess
    }

}
