/*
 * Requests one page of the support ranking, optionally filtered by name, and publishes the whole
 * page object. It calls the same getSupportRanking endpoint as fetchLevelList but adds pageNo and
 * pageSize. On Success it stores body.data itself in rankingPageLive, so the paging fields stay
 * with the rows. An ApiError passes its code to handlingApiExceptions.
 */
package com.welvavan.android.star_auditions

import app.network.ApiResult
import app.util2.toRequestBody
import com.welvavan.android.entity.StarUserRanking
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject

suspend fun fetchPagedCandidates(
    pageNo: Int,
    pageSize: Int,
    contestId: String,
    areaId: String,
    level: Int,
    searchName: String?,
    viewModel: StarAuditionsViewModel
) {

    val requestBody = JsonObject().apply {
        addProperty("pageNo", pageNo)
        addProperty("pageSize", pageSize)
        addProperty("contestId", contestId)
        addProperty("areaId", areaId)
        addProperty("level", level)

        // Null and empty names both leave the key out. For example, searchName "" sends no name
        // filter at all.
        if (!searchName.isNullOrEmpty()) {
            addProperty("name", searchName)
        }

    }

    when (val result = viewModel.serviceLazy.value.getSupportRanking(requestBody.toRequestBody())) {
        is ApiResult.Success -> {
            val body = result.body as BaseListResponse<List<StarUserRanking>>
            viewModel.rankingPageLive.value = body.data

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
