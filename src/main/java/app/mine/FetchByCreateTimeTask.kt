/*
 * Fetches live statistics for a single createTime value and, on success, stores the response data
 * in viewModel.liveStatistics. Failures never touch that value: API errors go to
 * handlingApiExceptions, and server, network and unknown errors each show a toast.
 */
package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

internal suspend fun fetchByCreateTimeTask(
    time: String,
    viewModel: RevenueViewModel,
) {
    val body = JsonObject()
    body.addProperty("createTime", time)
    when (val response = viewModel.api.queryLiveStatistics(body.toRequestBody())) {
        // 请求成功
        is ApiResult.Success -> { viewModel.liveStatistics.value=response.body.data }

        is ApiResult.ApiError -> {
            handlingApiExceptions(response.code, response.message)
        }
        // 服务器异常
        is ApiResult.ServerError -> Toaster.show("网络异常")

        is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

        is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
    }
}
