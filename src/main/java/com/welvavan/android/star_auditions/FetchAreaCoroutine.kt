/*
 * Loads contest home-page data for one contest and area, and stores it on the view model. A JSON
 * body holding both ids goes to getContestHomePage. A Success result writes its data to
 * homeDataLive, and an ApiError passes only its code to handlingApiExceptions.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.entity.StarAuditionsHomeData
import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

suspend fun fetchArea(
    contestId: String?,
    areaId: String?,
    viewModel: StarAuditionsViewModel
) {

    val requestBody = JsonObject().apply {
        // Gson's addProperty stores a null id as JsonNull, so both keys are always present in the
        // object.
        addProperty("contestId", contestId)
        addProperty("areaId", areaId)
    }

    when (val result = viewModel.serviceLazy.value.getContestHomePage(requestBody.toRequestBody())) {
        is ApiResult.Success -> {
            val body = result.body as BaseDataResponse<StarAuditionsHomeData>
            viewModel.homeDataLive.value = body.data
        }

        is ApiResult.ApiError -> {
            handlingApiExceptions(result.code,null)
        }

        is ApiResult.NetworkError -> {
        }

        is ApiResult.ServerError -> {
        }

        is ApiResult.UnknownError -> {

        }
        else ->{

        }
    }

}
