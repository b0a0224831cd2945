package support

import java.io.Closeable
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/** The backend stand-in (stubs/server/server.py) on a free port for one test, the app pointed at it; [log] is what it was sent. */
class StandIn : Closeable {
    private val port = ServerSocket(0).use { it.localPort }
    private val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port").redirectErrorStream(true).start()
    val log = CopyOnWriteArrayList<String>()

    init {
        Thread { process.inputStream.bufferedReader().forEachLine { log += it } }.apply { isDaemon = true }.start()
        val end = System.currentTimeMillis() + 10000
        while (log.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20) // its first line: listening
        TestBackend.pointAppAt("http://127.0.0.1:$port/")
    }

    /** The bodies of the requests to [path]. */
    fun sent(path: String) = log.filter { it.substringAfter(' ').substringBefore(' ').substringBefore('?') == "/$path" }
        .map { it.substringAfter(' ').substringAfter(' ', "") }

    override fun close() = process.destroy()
}
