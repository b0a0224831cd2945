/*
 * Looks up one user's registration and publishes it on the view model. The body holds userId and
 * goes to getRegistrationDto, and Success stores the returned record in registerStatusLive. Every
 * failure branch sets registerStatusLive to null, so observers see a cleared status rather than an
 * old one. An ApiError is also passed by code to handlingApiExceptions.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.entity.PostStarAuditions
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

suspend fun fetchUserStatus(
    userId: String?,
    viewModel: StarAuditionsViewModel
) {

    val requestBody = JsonObject().apply {
        addProperty("userId", userId)
    }

    when (val result = viewModel.serviceLazy.value.getRegistrationDto(requestBody.toRequestBody())) {
        is ApiResult.Success -> {
            val body = result.body as BaseDataResponse<PostStarAuditions>
            viewModel.registerStatusLive.value = body.data

        }

        is ApiResult.ApiError -> {
            handlingApiExceptions(result.code,null)
            result.message
            result.code
            viewModel.registerStatusLive.value = null
        }

        is ApiResult.NetworkError -> {
            result.error.message
            viewModel.registerStatusLive.value = null
        }

        is ApiResult.ServerError -> {
            viewModel.registerStatusLive.value = null
        }

        is ApiResult.UnknownError -> {
            result.error.message
            viewModel.registerStatusLive.value = null

        }
        else ->{
            // The fallback branch clears the status as well, so no result type leaves a previous
            // value in place.
            viewModel.registerStatusLive.value = null
        }
    }

}
