/*
 * Sends a registration form to the server, either updating an existing record or adding a new one.
 * A non-empty auditions.id selects updateRegistration and an empty id selects addRegistration.
 * Both paths serialize the whole object with a default Gson and send it as the request body. On
 * Success the caller's own auditions object is published to the view model. Failures go to
 * handlingApiExceptions or to a toast.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toJsonRequestBody as toRequestBody
import com.welvavan.android.entity.PostStarAuditions
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

suspend fun submitAudition(
    auditions: PostStarAuditions,
    viewModel: StarAuditionsViewModel
) {
    val api = viewModel.serviceLazy.value

    // For example, an id of "42" takes the update path and an id of "" takes the add path.
    if (auditions.id.isNotEmpty()) {
        // A default Gson leaves null fields out of the JSON.
        val gson = GsonBuilder()
            .create()

        val requestJson = gson.toJson(auditions)
        // Here toRequestBody is the import alias of toJsonRequestBody, not the extension used by
        // the fetch functions.
        val body = requestJson.toRequestBody()

        when (val result = api.updateRegistration(body)) {
            is ApiResult.Success -> {
                val body = result.body as BaseDataResponse<String>
                // The submitted object is stored as the result, and the response's String data is
                // not read.
                viewModel.postResultLive.value = auditions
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
    } else {
        val gson = GsonBuilder()
            .create()

        val requestJson = gson.toJson(auditions)
        val body = requestJson.toRequestBody()

        when (val result = api.addRegistration(body)) {
            is ApiResult.Success -> {
                val body = result.body as BaseDataResponse<String>
                // Add results go to postResult, which postResultLive exposes, as updates do.
                viewModel.postResult.value = auditions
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
