/*
 * Loads the user's VCR list and submits VCR applications through the session's API service,
 * publishing the results as SingleLiveData for the UI. Both calls run inside
 * LoadingViewModel.launch and branch on each ApiResult subtype. The list is published only on
 * success, while the application state is published for every outcome.
 */
package app.vcr

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.mine.entity.UserVcr
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class VcrViewModel : LoadingViewModel() {
    /**
     * Resolved lazily, so the session service is read when the first request is made, not when the
     * view model is created.
     */
    private val repo: MineApi by lazy {
        SessionStore.getInstance().service
    }

    private val mutableVcrs = SingleLiveData<List<UserVcr>>()
    val vcrs: SingleLiveData<List<UserVcr>> = mutableVcrs
    
    private val mutableApplyState = SingleLiveData<Boolean>()
    val applyState: SingleLiveData<Boolean> = mutableApplyState

    fun loadVcrs() {
        launch {
             // On any failure vcrs is left unchanged; errors are reported only through toasts or
             // handlingApiExceptions.
             when(val result = repo.getUserVcrList()){
                is ApiResult.Success -> {
                    mutableVcrs.value = result.body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code,result.message)
                }
                is ApiResult.NetworkError -> {
                    Toaster.show(result.error.message)
                }
                is ApiResult.ServerError -> {
                    Toaster.show("网络异常")
                }
                is ApiResult.UnknownError -> {
                    Toaster.show(result.error.message)
                }
            }
        }
    }

    fun applyVcr(vcrId: String) {
        launch(true, showDialogMessage = "申请中") {
            // The request body is a JSON object with a single vcrId field, e.g. {"vcrId":"42"} for
            // vcrId "42".
            val json = JsonObject()
            json.addProperty("vcrId", vcrId)
            // Every branch other than success posts false, but only ApiError also goes through
            // handlingApiExceptions; network and server errors post false without showing a
            // message.
            when(val result = repo.applyVcr(json.toRequestBody())) {
                is ApiResult.Success -> {
                    mutableApplyState.value = true
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code,result.message)
                    mutableApplyState.value = false
                }
                is ApiResult.NetworkError -> {
                    mutableApplyState.value = false
                }
                is ApiResult.ServerError -> {
                    mutableApplyState.value = false
                }
                else -> {
                    mutableApplyState.value = false
                }
            }
        }
    }
}
