/*
 * Lets Retrofit methods return ApiResult wrapped in Deferred or Call: it checks the declared
 * return type, splits ApiResult's two type arguments, looks up an error-body converter and picks
 * the adapter that matches the outer type.
 */
package app.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapter factory to support [Deferred] and [Call] which wrap [ApiResult]
 */
class ResultCallAdapterFactory: CallAdapter.Factory() {
  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {
    if (returnType !is ParameterizedType) {
      return null
    }
    // For Deferred<ApiResult<User, Err>>, this is ApiResult<User, Err>, and splitTypes then yields
    // User and Err.
    val deferredType = getParameterUpperBound(0, returnType)
    if (getRawType(deferredType) != ApiResult::class.java) {
      return null
    }
    if (deferredType !is ParameterizedType) {
      return null
    }

    val (successBodyType, errorBodyType) = deferredType.splitTypes()
    // Passing null as skipPast searches every registered converter factory for one that can decode
    // the error type.
    val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

    // Returning null tells Retrofit to try the next adapter factory.
    return when (getRawType(returnType)) {
      Deferred::class.java -> DeferredCallAdapter<Any, Any>(successBodyType, errorBodyConverter)
      Call::class.java -> CallResultAdapter<Any, Any>(successBodyType, errorBodyConverter)
      else -> null
    }
  }

  fun ParameterizedType.splitTypes(): Pair<Type, Type> {
    return getParameterUpperBound(0, this) to getParameterUpperBound(1, this)
  }
}
