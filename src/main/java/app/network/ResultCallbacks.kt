/*
 * Each handler checks the ApiResult variant, runs its block only on a match and returns the same
 * result. Calls can therefore chain in any order, and only the blocks for the result's own variant
 * fire.
 */
package app.network

import com.welvavan.base.http.mode.BaseDataResponse
import com.welvavan.base.http.mode.ErrorResponse
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Chained handlers for one answer: each runs only for its kind of result and hands the result on.
 */
inline fun <T> ApiResult<BaseDataResponse<T>, ErrorResponse>.onSuccess(block: BaseDataResponse<T>.() -> Unit): ApiResult<BaseDataResponse<T>, ErrorResponse> {
    // The block runs with the envelope as receiver, so it reads its fields directly; this handler
    // only applies to BaseDataResponse answers.
    if (this is ApiResult.Success) body.block()
    return this
}

inline fun <S, E> ApiResult<S, E>.onFailure(block: (code: String?, message: String?) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.ApiError) block(code, message)
    return this
}

inline fun <S, E> ApiResult<S, E>.onNetworkFailure(block: (throwable: IOException, isTimeoutFailure: Boolean) -> Unit): ApiResult<S, E> {
    // isTimeoutFailure is true only for a SocketTimeoutException.
    if (this is ApiResult.NetworkError) block(error, error is SocketTimeoutException)
    return this
}

inline fun <S, E> ApiResult<S, E>.onServerFailure(block: (httpCode: Int?, errorResponse: E?) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.ServerError) block(code, body)
    return this
}

inline fun <S, E> ApiResult<S, E>.onOtherFailure(block: (throwable: Throwable) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.UnknownError) block(error)
    return this
}
