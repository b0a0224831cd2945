package app.live.gift

import app.network.ApiResult

/**
 * The chained result handlers RoomViewModel uses: each runs its action for its kind of result
 * and hands the result on.
 */
inline fun <S, E> ApiResult<S, E>.onSuccess(action: (S) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.Success) action(body)
    return this
}

/** API refusals: the error code and message. */
inline fun <S, E> ApiResult<S, E>.onApiError(action: (String?, String?) -> Any?): ApiResult<S, E> {
    if (this is ApiResult.ApiError) action(code, message)
    return this
}

/** No connection: the error's message. */
inline fun <S, E> ApiResult<S, E>.onNetworkError(action: (String?) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.NetworkError) action(error.message)
    return this
}

/** Server failure: the server's error body. */
inline fun <S, E> ApiResult<S, E>.onServerError(action: (E?) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.ServerError) action(body)
    return this
}

/** Anything else: the error's message. */
inline fun <S, E> ApiResult<S, E>.onUnknownError(action: (String?) -> Unit): ApiResult<S, E> {
    if (this is ApiResult.UnknownError) action(error.message)
    return this
}
