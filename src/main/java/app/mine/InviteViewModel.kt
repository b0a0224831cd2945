/*
 * Requests an invite code for a user and refreshes a QR status through MineApi. Each successful
 * response's data is posted on a SingleLiveData that callers observe through a public property
 * pointing at the same instance. Both requests run inside the base class's launch helpers.
 */
package app.mine

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.mine.api.MineApi
import app.mine.api.SessionStore
import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.user.entity.InviteCodeEntity
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

class InviteViewModel : LoadingViewModel() {
    /**
     * Fetched from the SessionStore singleton on first use, so the service is not looked up until
     * a request is made.
     */
    private val apiService: MineApi by lazy { SessionStore.getInstance().service  }
    private val inviteCodeLiveData = SingleLiveData<InviteCodeEntity>()
    val pushCodeLiveData = inviteCodeLiveData
    // 获取二维码状态
    private val statusLiveData = SingleLiveData<Any>()
    val statusData = statusLiveData

    /** 更新推荐码 */
    fun refreshStatus() {
        launch(true, showDialogMessage = "更新中") {
            when(val result = apiService.updateQrCode()) {
                is ApiResult.Success -> {
                    // The cast to BaseDataResponse<Any> means statusData carries the data field
                    // untyped. Only ApiError reaches handlingApiExceptions; the other failures
                    // leave statusData untouched.
                    val body = result.body as BaseDataResponse<Any>
                    statusLiveData.value = body.data
                }
                is ApiResult.ApiError -> {
                    handlingApiExceptions(result.code,result.message)
                }
                is ApiResult.NetworkError -> {

                }
                is ApiResult.ServerError -> {

                }
                is ApiResult.UnknownError -> {

                }
            }
        }
    }

    fun getRecommendCode(userId: String) {
        launchSir {
            // The request body is a JSON object with only the userId property, e.g.
            // {"userId":"42"} for userId "42".
            val requestBody = JsonObject().apply {
                addProperty("userId", userId)
            }
            // This is the text the block hands back to launchSir as its last expression. It stays
            // empty after a success; otherwise it takes the error's message, or the fixed network
            // text when that message is null.
            var errorMsg = ""
            when(val result = apiService.getRecommendCode(requestBody.toRequestBody())) {
                is ApiResult.Success -> {
                    val body = result.body as BaseDataResponse<InviteCodeEntity>
                    // 处理数据
                    inviteCodeLiveData.value =  body.data
                }

                is ApiResult.ApiError -> {
                    // 处理异常情况
                    errorMsg = result.message ?: "网络异常"
                    handlingApiExceptions(result.code,result.message)
                }

                is ApiResult.NetworkError -> {
                    errorMsg = result.error.message ?: "网络异常"
                }
                is ApiResult.ServerError -> {
                    errorMsg = "网络异常"
                }
                is ApiResult.UnknownError -> {
                    errorMsg = result.error.message ?: "网络异常"
                }
            }
            errorMsg
        }
    }
}
