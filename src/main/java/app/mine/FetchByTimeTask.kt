/*
 * Requests one page of live revenue records for a given createTime and publishes the response data
 * to viewModel.liveRecords only on success. Error results just show a toast or go to
 * handlingApiExceptions.
 */
package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

internal suspend fun fetchByTimeTask(
    time: String,
    pageNo: Int,
    type: Int,
    viewModel: RevenueViewModel,
) {
    val body = JsonObject()
    body.addProperty("createTime", time)
    body.addProperty("pageNo", pageNo)
    // The page size is fixed at 10, whatever the caller needs.
    body.addProperty("pageSize", 10)
    // The type filter is sent only when type is 13; for any other value the field is left out of
    // the body entirely.
    if (type==13) {
        body.addProperty("type", type)
    }
    when (val response = viewModel.api.queryLiveRevenueRecords(body.toRequestBody())) {
        // 请求成功
        is ApiResult.Success -> { viewModel.liveRecords.value=response.body.data }

        is ApiResult.ApiError -> {
            handlingApiExceptions(response.code, response.message)
        }
        // 服务器异常
        is ApiResult.ServerError -> Toaster.show("网络异常")

        is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

        is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
    }
}
