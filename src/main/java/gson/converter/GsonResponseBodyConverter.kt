/*
 * Reads the body once as a string and parses it into BaseDataResponse to check the envelope. It
 * then parses the same full text with the typed adapter, so T describes the whole response, not
 * only data. Only code "00000" with non-null data gives a result; anything else throws
 * ApiException carrying the envelope's code, message and data.
 */
package gson.converter

import com.welvavan.base.http.mode.BaseDataResponse
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import app.exception.ApiException
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

class GsonResponseBodyConverter<T> internal constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        // string() consumes the body, so the text is kept and re-encoded for the second parse.
        val response = value.string()
        val baseDataResponse = gson.fromJson(response, BaseDataResponse::class.java)
        value.use {
            var result: T? = null
            if (baseDataResponse.code == "00000" && baseDataResponse.data != null) {
                val contentType = it.contentType()
                // Uses the body's declared charset and falls back to UTF-8 when none is given.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val inputStream = ByteArrayInputStream(response.toByteArray(charset))
                val jsonReader = gson.newJsonReader(InputStreamReader(inputStream, charset))
                result = adapter.read(jsonReader)
            }else{
                throw ApiException(
                    code = baseDataResponse.code,
                    message = baseDataResponse.message,
                    data = baseDataResponse.data
                )
            }
            return result
        }
    }
}
