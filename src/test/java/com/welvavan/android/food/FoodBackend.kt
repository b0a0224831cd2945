package com.welvavan.android.food

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import support.TestBackend
import java.io.File
import java.util.concurrent.TimeUnit

/** Answers like the backend stand-in: stubs/server/data/<path>.json in the envelope, A0404 otherwise. */
class FoodBackend {
    val server = MockWebServer()
    private val data = File("stubs/server/data")

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val file = File(data, request.requestUrl!!.encodedPath.trimStart('/') + ".json")
                return if (file.isFile) TestBackend.envelope(file.readText())
                else TestBackend.envelope("null", "A0404", "未知接口")
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
    }

    /** The next request the app sent, skipping the ones on other paths. */
    fun next(path: String): RecordedRequest {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // The main looper runs meanwhile, so calls the app makes after an answer are sent too.
            ShadowLooper.idleMainLooper()
            val request = server.takeRequest(20, TimeUnit.MILLISECONDS) ?: continue
            if (request.requestUrl!!.encodedPath == "/$path") return request
        }
        throw AssertionError("no request to $path")
    }
}

/** Opens the screen an ARouter path leads to, with the extras the caller put on the postcard. */
fun <T : Activity> openRoute(type: Class<T>, postcard: Postcard): T {
    postcard.navigation(ApplicationProvider.getApplicationContext())
    val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    check(intent.component!!.className == type.name) { "route opened ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun route(path: String): Postcard = ARouter.getInstance().build(path)
