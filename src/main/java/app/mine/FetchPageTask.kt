/*
 * Loads one page of bonus income using the caller's pageNo and pageSize, and writes the response
 * data to viewModel.bonusIncome only on success. Every error case leaves bonusIncome unchanged:
 * API errors go through handlingApiExceptions, while server, network and unknown errors show a
 * toast.
 */
package app.mine

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

internal suspend fun fetchPageTask(
    pageNo: Int,
    pageSize: Int,
    viewModel: RevenueViewModel,
) {
    val body = JsonObject()
    body.addProperty("pageNo", pageNo)
    body.addProperty("pageSize", pageSize)
    when (val response = viewModel.api.getBonusIncomePage(body.toRequestBody())) {
        // 请求成功
        is ApiResult.Success -> { viewModel.bonusIncome.value=response.body.data }

        is ApiResult.ApiError -> {
            handlingApiExceptions(response.code, response.message)
        }

        // 服务器异常
        is ApiResult.ServerError -> Toaster.show("网络异常")

        is ApiResult.NetworkError -> { Toaster.show(response.error.message) }

        is ApiResult.UnknownError -> { Toaster.show(response.error.message) }
    }
}
