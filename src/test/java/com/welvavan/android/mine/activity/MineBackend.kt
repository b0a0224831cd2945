package com.welvavan.android.mine.activity

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import support.TestBackend
import java.util.concurrent.CopyOnWriteArrayList

/** Answers each path with its data (screens of this area send several requests at once); keeps what was sent. */
class MineBackend(private val server: MockWebServer, private val answers: Map<String, String>) {
    val requests = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?')
                requests.add(path to request.body.readUtf8())
                return TestBackend.envelope(answers[path] ?: "null")
            }
        }
    }

    fun sent(path: String) = requests.filter { it.first == path }.map { it.second }
}
