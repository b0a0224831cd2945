/*
 * Starts the Retrofit call asynchronously and returns a CompletableDeferred that whichever
 * callback fires completes with the mapped ApiResult.
 */
package app.network

import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Result adapter that supports Deferred API
 */
class DeferredCallAdapter<S : Any, E : Any>(
  private val successType: Type, private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Deferred<ApiResult<S, E>>> {

  override fun adapt(call: Call<S>): Deferred<ApiResult<S, E>> {
    val deferred = CompletableDeferred<ApiResult<S, E>>()
    // Cancelling the Deferred cancels the underlying HTTP call; normal completion leaves the call
    // alone.
    deferred.invokeOnCompletion {
      if (deferred.isCancelled) {
        call.cancel()
      }
    }

    call.enqueue(object: Callback<S> {
      override fun onFailure(call: Call<S>, t: Throwable) {
        val response = t.asNetworkResponse<S, E>(successType, errorConverter)
        // The Deferred does not complete exceptionally here; the Throwable is turned into an
        // ApiResult value.
        deferred.complete(response)
      }

      override fun onResponse(call: Call<S>, response: Response<S>) {
        val networkResponse = response.toNetworkResponse(successType, errorConverter)
        // If the Deferred was already cancelled, complete returns false and this result is
        // dropped.
        deferred.complete(networkResponse)
      }
    })

    return deferred
  }

  override fun responseType(): Type {
    return successType
  }
}
