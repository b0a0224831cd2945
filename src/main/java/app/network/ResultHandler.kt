package app.network

import com.hjq.toast.Toaster
import com.welvavan.base.http.mode.handlingApiExceptions

/**
 * The body of a successful answer, or null. A refused answer goes to handlingApiExceptions (login
 * broadcasts or its message) when [showError]; a failed connection or server toasts its message
 * when [showNetworkError].
 */
fun <S, E> ApiResult<S, E>.handleResult(showError: Boolean = true, showNetworkError: Boolean = true): S? = when (this) {
    is ApiResult.Success -> body
    is ApiResult.ApiError -> {
        if (showError) handlingApiExceptions(code, message)
        null
    }
    is ApiResult.NetworkError -> {
        if (showNetworkError) Toaster.show(error.message)
        null
    }
    is ApiResult.ServerError -> {
        if (showNetworkError) Toaster.show("网络异常")
        null
    }
    is ApiResult.UnknownError -> {
        if (showNetworkError) Toaster.show(error.message)
        null
    }
}
