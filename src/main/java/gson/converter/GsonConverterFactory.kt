/*
 * A Retrofit converter factory that uses the supplied Gson for both directions: it turns request
 * objects into JSON bodies and JSON responses into typed objects. Each direction looks up the Gson
 * TypeAdapter for the type Retrofit declares and wraps it in the matching converter.
 */
package gson.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory constructor(val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The unchecked cast lets one converter class serve any declared type.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return GsonResponseBodyConverter(gson, adapter)
    }
}
