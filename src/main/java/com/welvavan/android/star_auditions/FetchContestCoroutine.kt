/*
 * Fetches the areas of one contest and publishes them as a list on the view model. The body holds
 * only contestId. Success writes the list to contestAreaListLive, and an ApiError goes with both
 * its code and message to handlingApiExceptions. Network, server and unknown failures each show a
 * toast.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.android.entity.ContestArea
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

suspend fun fetchContest(
    contestId: String?,
    viewModel: StarAuditionsViewModel
) {

    val requestBody = JsonObject().apply {
        addProperty("contestId", contestId)
    }

    when (val result = viewModel.serviceLazy.value.getContestAreaByContestId(requestBody.toRequestBody())) {
        is ApiResult.Success -> {
            val body = result.body as BaseDataResponse<List<ContestArea>>
            viewModel.contestAreaListLive.value = body.data

        }

        is ApiResult.ApiError -> {
            handlingApiExceptions(result.code, result.message)
        }

        is ApiResult.NetworkError -> {
            Toaster.show(result.error.message)
        }

        is ApiResult.ServerError -> {
            // Unlike the network and unknown branches, this toast shows fixed text rather than an
            // error message.
            Toaster.show("网络异常")
        }

        is ApiResult.UnknownError -> {
            Toaster.show(result.error.message)
        }
        else ->{

        }
    }

}
