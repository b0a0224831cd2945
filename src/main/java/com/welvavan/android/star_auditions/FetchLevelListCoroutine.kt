/*
 * Requests the support ranking for one contest, area and level, and keeps only its rows.
 * getSupportRanking returns a list response whose data wraps dataList. Success stores that inner
 * list in rankingListLive, and an ApiError passes its code to handlingApiExceptions.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.entity.StarUserRanking
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

suspend fun fetchLevelList(
    contestId: String,
    areaId: String,
    level : Int,
    viewModel: StarAuditionsViewModel
) {

    val requestBody = JsonObject().apply {

        addProperty("contestId", contestId)
        addProperty("areaId", areaId)
        addProperty("level", level)

    }

    when (val result = viewModel.serviceLazy.value.getSupportRanking(requestBody.toRequestBody())) {
        is ApiResult.Success -> {
            val body = result.body as BaseListResponse<List<StarUserRanking>>
            // Only the rows are kept here and the wrapper around them is dropped, whereas
            // fetchPagedCandidates publishes the wrapper itself.
            viewModel.rankingListLive.value = body.data.dataList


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
