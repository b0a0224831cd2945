/*
 * Maps Retrofit outcomes into ApiResult. toNetworkResponse splits a completed Response into a
 * success or an HTTP-error result, and asNetworkResponse classifies a thrown Throwable. An
 * HttpException is routed back through toNetworkResponse, so both paths share the same error-body
 * conversion. successType lets an empty body count as success only when the expected type is Unit,
 * and errorConverter decodes error bodies into E.
 */
package app.network

import app.exception.ApiException
import app.log.Logger
import com.google.gson.JsonParseException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response

/**
 * 将异常转换为ApiResult
 */
internal fun <S : Any, E : Any> Throwable.asNetworkResponse(
    successType: Type,
    errorConverter: Converter<ResponseBody, E>
): ApiResult<S, E> {
    // Branches are tested top to bottom. All the listed socket and host exceptions are
    // IOExceptions, so they and any other IOException end up as NetworkError with the same message
    // and the original as its cause. An HttpException whose response() is null becomes
    // ServerError(null, null).
    return when (this) {
        is ApiException -> ApiResult.ApiError(this, null)
        is HttpException -> {
             (response() as Response<S>?)?.toNetworkResponse(successType, errorConverter)
                ?: ApiResult.ServerError(null,null)

        }
        is ConnectException,
        is SocketException,
        is SocketTimeoutException,
        is UnknownHostException,
        is InterruptedIOException-> ApiResult.NetworkError(IOException("连接超时，请检查您的网络设置",this))

        is IOException -> ApiResult.NetworkError(IOException("连接超时，请检查您的网络设置",this))
        is NullPointerException,
        is JsonParseException,
        is JSONException,
        is android.net.ParseException,
        is com.google.gson.stream.MalformedJsonException,
        is IllegalArgumentException->{

            // Parse-type failures are logged and wrapped with the original kept as the cause. Any
            // throwable not matched above passes through unchanged as UnknownError.
            Logger.e("asNetworkResponse", this.message)
            ApiResult.UnknownError(Throwable("解析异常",this),null)
        }

        else -> { ApiResult.UnknownError(this, null) }
    }
}

/**
 * 将Response转换为ApiResult
 */
internal fun <S : Any, E : Any> Response<S>.toNetworkResponse(
    successType: Type,
    errorConverter: Converter<ResponseBody, E>
): ApiResult<S, E> {

    return if (!this.isSuccessful) {
        // http错误码的错误请求
        errorResponse(this, errorConverter)
    }
    else {
        successResponse(this, successType)
    }
}

private fun <S : Any, E : Any> successResponse(
    response: Response<S>,
    successType: Type
): ApiResult<S, E> {
    val body = response.body()
    // For example, an empty 204 reply for a Unit-typed call yields Success(Unit). The same empty
    // body for a BaseDataResponse type yields ServerError(null, response).
    return if (body == null) {
        //没有返回值的成功回调，body会为null
        if (successType == Unit::class.java) {
            ApiResult.Success(Unit as S, response)
        } else {
            ApiResult.ServerError(null, response)
        }
    } else ApiResult.Success(body, response)
}

private fun <S : Any, E : Any> errorResponse(
    response: Response<S>,
    errorConverter: Converter<ResponseBody, E>
): ApiResult.ErrorResult<S, E> {
    val errorBody = response.errorBody()
    return if (errorBody == null) {
        ApiResult.ServerError(null, response)
    } else {
        try {
            // If convert throws, for instance because the error body does not match E, that
            // exception becomes UnknownError and still carries the response.
            ApiResult.ServerError(errorConverter.convert(errorBody), response)
        } catch (e: Throwable) {
            ApiResult.UnknownError(e, response)
        }
    }
}
