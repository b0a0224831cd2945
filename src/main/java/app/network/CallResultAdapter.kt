/*
 * Wraps each Retrofit Call in a ResultCall, passing it the error-body converter and the success
 * type, so call sites receive Call<ApiResult<S, E>>.
 */
package app.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Result adapter for Call API
 */
class CallResultAdapter<S : Any, E : Any>(
  private val successType: Type, private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<ApiResult<S, E>>> {

  override fun adapt(call: Call<S>): Call<ApiResult<S, E>> {
    return ResultCall(call, errorBodyConverter, successType)
  }

  /**
   * Retrofit decodes successful bodies as this type.
   */
  override fun responseType(): Type {
    return successType
  }

}
