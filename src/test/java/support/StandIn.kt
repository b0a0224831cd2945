package support

import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The backend stand-in (stubs/server/server.py) started afresh on a free port for one test, as build/run.sh starts it,
 * with the app pointed at it; [log] is what it was sent, stop() ends it.
 */
class StandIn {
    private val port = ServerSocket(0).use { it.localPort }
    private val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port").redirectErrorStream(true).start()
    val log = CopyOnWriteArrayList<String>()

    init {
        Thread { process.inputStream.bufferedReader().forEachLine { log += it } }.apply { isDaemon = true }.start()
        val end = System.currentTimeMillis() + 10000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < end) { "the stand-in did not start" }
            Thread.sleep(20)
        }
        TestBackend.pointAppAt("http://127.0.0.1:$port/")
        TestBackend.setOnline(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) } // its videos play
    }

    /** The bodies of the requests to [path] (without the leading '/' and the query). */
    fun sent(path: String) = log.filter { it.substringAfter(' ').substringBefore(' ').substringBefore('?') == "/$path" }
        .map { it.substringAfter(' ').substringAfter(' ', "") }

    fun stop() = process.destroy()
}
