/*
 * Gson and OkHttp helpers that turn a JsonObject into a JSON request body and convert strings to
 * and from objects. Apart from the Gson extensions, each call builds a new Gson with default
 * settings.
 */
package app.util2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun JsonObject.toRequestBody(): RequestBody {
    val jsonStr = GsonBuilder().create().toJson(this as Any)
    return jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * The anonymous TypeToken subclass keeps the full reified type, such as List<User>, so generic
 * element types survive deserialization.
 */
inline fun <reified T> Gson.fromGson(json: String) = this.fromJson<T>(json, object : TypeToken<T>() {}.type)

inline fun <reified T> String.fromJsonString(): T { // 反序列化
    return GsonBuilder().create().fromJson(this, object : TypeToken<T>() {}.type)
}

fun Any.toJsonString(): String = GsonBuilder().create().toJson(this) // 序列化对象

fun <T> Gson.toJsonWith(src: T): String = this.toJson(src)
