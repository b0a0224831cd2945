/*
 * Submits a support vote for a contest entry and turns the outcome into view-model state. A JSON
 * body built from the arguments goes through service.voteSupport, and each ApiResult case ends
 * either in the Success branch or in the shared failure callback. For supperType 3 the result is
 * reported as a string on isLoadingLive; for every other type it is reported as a boolean on
 * isSubmitting.
 */
package com.welvavan.android.star_auditions

import app.log.Logger
import app.network.ApiResult.NetworkError
import app.network.ApiResult.ApiError
import app.network.ApiResult.ServerError
import app.network.ApiResult.UnknownError
import app.network.ApiResult.Success
import app.util2.toRequestBody
import com.welvavan.android.entity.FreeSupportResult
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal suspend fun StarAuditionsViewModel.voteSubmitCoroutine(
    supperUserId: String, userId: String, contestId: String,
    areaId: String, supperType: Int, voteCount: Int
) {
    val params = JsonObject()
    params.addProperty("supperUserId", supperUserId)
    params.addProperty("userId", userId)
    params.addProperty("contestId", contestId)
    params.addProperty("areaId", areaId)
    params.addProperty("supperType", supperType)
    // A voteCount of 0 leaves the field out of the body entirely instead of sending 0.
    if (voteCount != 0) params.addProperty("voteCount", voteCount)
    // Failure handler: type 3 publishes the etId carried by the error data, or "2" without one
    val callback = { msg: String, code: String, data: Any? ->
        Logger.log("supportVote", "data->$data")
        if (supperType == 3) {
            // The error payload's toString() is parsed as JSON into FreeSupportResult; if there is
            // no payload, etId stays null.
            val etId = data?.toString()?.let { json ->
                val gson = GsonBuilder().create()
                gson.fromJson<FreeSupportResult>(json, object : TypeToken<FreeSupportResult>() {}.type)
            }?.etId
            Logger.log("supportVote", "etId->$etId")
            isLoadingLive.value = etId ?: "2"
        } else {
            isSubmitting.value = false
        }
    }

    when (val result = service.voteSupport(params.toRequestBody())) {
        is NetworkError -> callback("网络异常", "", null)
        is ApiError -> {
            // handlingApiExceptions is given the error code before the view-model state is
            // updated.
            handlingApiExceptions(result.code, null)
            callback(
                result.message ?: "网络异常",
                result.code ?: "",
                result.error?.data
            )
        }

        is ServerError -> {
            callback(result.error?.message ?: "网络异常", "", null)
        }

        is UnknownError -> {
            callback(result.error.message ?: "网络异常", "", null)
        }

        is Success -> {
            // Observers of isLoadingLive can tell three outcomes apart: "1" for success, the
            // server's etId for a failure that carries one, and "2" for any other failure.
            if (supperType == 3) {
                isLoadingLive.value = "1"
            } else {
                isSubmitting.value = true
            }
        }

        else -> callback("网络异常", "", null)
    }
}
