/*
 * Serializes a value to JSON through the given TypeAdapter, writing UTF-8 text into an in-memory
 * Okio buffer. The buffer's bytes are then returned as a request body labelled application/json
 * with a UTF-8 charset.
 */
package gson.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import kotlin.text.Charsets

class GsonRequestBodyConverter<T> internal constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    companion object {
        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter  = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes it and the OutputStreamWriter into the buffer; reading
        // the buffer before this step could give incomplete bytes.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(
            MEDIA_TYPE
        )
    }
}
