/*
 * Wraps a Retrofit call so that both its reply and its failure come back as a successful Response
 * carrying an ApiResult. enqueue and execute convert the outcome with the same success type and
 * error converter. The other members pass straight to the wrapped call.
 */
package app.network

import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * A call whose answer is always an [ApiResult]: a reply goes through toNetworkResponse, a failure
 * (I/O, an envelope that is not "00000") through asNetworkResponse, so the caller never gets onFailure.
 */
class ResultCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
    private val successType: Type
) : Call<ApiResult<S, E>> {

    override fun enqueue(callback: Callback<ApiResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // this@ResultCall, not the inner call, is reported, so callers see the wrapper
                // they enqueued.
                callback.onResponse(this@ResultCall, Response.success(response.toNetworkResponse(successType, errorConverter)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(t.asNetworkResponse<S, E>(successType, errorConverter)))
            }
        })
    }

    override fun execute(): Response<ApiResult<S, E>> = Response.success(
        try {
            // Any throwable from the blocking call, not only I/O, becomes an ApiResult instead of
            // propagating.
            delegate.execute().toNetworkResponse(successType, errorConverter)
        } catch (t: Throwable) {
            t.asNetworkResponse(successType, errorConverter)
        }
    )

    /**
     * clone wraps a clone of the delegate, since one call object can run only once.
     */
    override fun clone(): Call<ApiResult<S, E>> = ResultCall(delegate.clone(), errorConverter, successType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
