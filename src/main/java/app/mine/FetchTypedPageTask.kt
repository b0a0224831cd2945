/*
 * Queries one page of earnings details filtered by type and writes the response data to
 * viewModel.earningsRecords when the call succeeds.
 */
package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

internal suspend fun fetchTypedPageTask(
    type: Int,
    pageNo: Int,
    pageSize: Int,
    viewModel: RevenueViewModel,
) {
    val body = JsonObject()
    // Unlike the live revenue query, type is always included in the body, whatever its value.
    body.addProperty("type", type)
    body.addProperty("pageNo", pageNo)
    body.addProperty("pageSize", pageSize)
    when (val response = viewModel.api.queryEarningsDetails(body.toRequestBody())) {
        // 请求成功
        is ApiResult.Success -> { viewModel.earningsRecords.value=response.body.data }

        is ApiResult.ApiError -> {
            // On an API error, the code and message go to handlingApiExceptions; the other
            // failures only show a toast, and earningsRecords keeps its previous value.
            handlingApiExceptions(response.code, response.message)
        }
        // 服务器异常
        is ApiResult.ServerError -> Toaster.show("网络异常")

        is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

        is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
    }
}
