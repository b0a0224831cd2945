package com.welvavan.android.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvavan.base.BaseApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import support.TestBackend
import support.shownRow
import java.util.concurrent.LinkedBlockingQueue

/** A backend stand-in for the hotel screens: answers each path with its JSON data and keeps the requests. */
class HotelBackend(private val answers: Map<String, String>) {
    val server = MockWebServer()
    val requests = LinkedBlockingQueue<RecordedRequest>()

    fun start(): HotelBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.path!!.substringBefore('?').trimStart('/')
                return TestBackend.envelope(answers[path] ?: "null")
            }
        }
        server.start()
        TestBackend.pointAppAt(server)
        TestBackend.setOnline(true)
        return this
    }

    /** Destroys the screens the test opened (view models shared through vita go with them) and stops the server. */
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        server.shutdown()
    }

    /** The body of the first request made to [path], waiting for it while the main looper runs. */
    fun bodyOf(path: String): String {
        var found: RecordedRequest? = null
        TestBackend.idleUntil { found = requests.firstOrNull { it.path!!.trimStart('/').startsWith(path) }; found != null }
        return found?.body?.readUtf8() ?: error("no request to $path")
    }
}

fun nextStarted(): Intent? = shadowOf(BaseApplication.sApplication).nextStartedActivity

private val opened = mutableListOf<ActivityController<*>>()

fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent.setClass(BaseApplication.sApplication, cls)).setup().also { opened.add(it) }.get()

/** Taps the view [id] in the row at [position] of [list], scrolled onto the screen. */
fun tapInRow(list: RecyclerView, position: Int, id: Int? = null) {
    val row = list.shownRow(position)
    (if (id == null) row else row.findViewById<View>(id)).performClick()
}
