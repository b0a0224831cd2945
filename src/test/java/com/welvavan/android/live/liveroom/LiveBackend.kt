/*
 * Installs a MockWebServer dispatcher that keys each request by its path, with the query and
 * leading slash removed, and records the path with the body text. It replies with the answer for
 * that path wrapped in a success envelope. A path with no answer gets an error envelope whose data
 * is null.
 */
package com.welvavan.android.live.liveroom

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList

/** The room's backend for a test: each path answers its data in the envelope; requests are kept (path to body). */
class LiveBackend(private val server: MockWebServer) {
    val answers = mutableMapOf<String, String>()
    /**
     * Copy-on-write because the dispatcher adds entries from the server's threads while the test
     * reads them.
     */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringBefore('?').trimStart('/')
                requests.add(path to request.body.readUtf8())
                // Answers are spliced in as raw JSON text, so a string answer must carry its own
                // quotes, and "null" or "true" stand as they are.
                val data = answers[path] ?: return MockResponse().setBody("""{"code":"A0404","message":"无此接口","data":null}""")
                return MockResponse().setBody("""{"code":"00000","message":"成功","data":$data}""")
            }
        }
    }

    fun sent(path: String) = requests.filter { it.first == path }.map { it.second }
}
