/*
 * Models a Retrofit call outcome either as Success, which carries the decoded body and the raw
 * Response, or as one of four ErrorResult cases that differ by kind of failure; callers branch
 * with an exhaustive when.
 */
package app.network

import app.exception.ApiException
import okhttp3.Headers
import retrofit2.Response
import java.io.IOException

sealed interface ApiResult<out S, out E> {

  data class Success<out S, out E>(
    val body: S,
    val response: Response<*>,
  ) : ApiResult<S, E> {
    val code: Int
      get() = response.code()

    val headers: Headers
      get() = response.headers()
  }

  /**
   * Every error case exposes an optional decoded error body and an optional Throwable, so a
   * handler can read either one without knowing which case it holds.
   */
  sealed interface ErrorResult<S, E> : ApiResult<S, E> {
    val body: E?
    val error: Throwable?
  }

  data class ApiError<S, E>(
    override val error: ApiException?,
    val response: Response<*>?,
  ) : ErrorResult<S, E> {
    /**
     * Declared in the class body, so it is mutable, is set after construction and is ignored by
     * equals, hashCode and copy.
     */
    override var body: E? = null

    val message = error?.message
    val code = error?.code
  }

  data class NetworkError<S, E>(
    override val error: IOException,
  ) : ErrorResult<S, E> {
    override var body: E? = null
  }

  data class ServerError<S, E>(
    override val body: E?,
    val response: Response<*>?,
  ) : ErrorResult<S, E> {
    override var error: Throwable? = null

    val code = response?.code()
    val headers = response?.headers()
  }

  data class UnknownError<S, E>(
    override val error: Throwable,
    val response: Response<*>?,
  ) : ErrorResult<S, E> {
    override var body: E? = null

    val code = response?.code()
    val headers = response?.headers()
  }
}
