package support

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import org.robolectric.shadows.ShadowMediaPlayer

/** The backend stand-in (stubs/server/server.py) started afresh on a free port, the app pointed at it; stop() ends it. */
class StandIn private constructor(private val process: Process, private val log: File) {
    /** The bodies the app sent to [path] (without the query), from the stand-in's log. */
    fun sent(path: String): List<String> = log.readLines().map { it.split(" ", limit = 3) }
        .filter { it.size > 1 && it[1].substringBefore('?') == path }.map { it.getOrElse(2) { "" } }

    fun stop() = process.destroy()

    companion object {
        fun start(): StandIn {
            val port = ServerSocket(0).use { it.localPort }
            val log = File.createTempFile("stand-in", ".log").apply { deleteOnExit() }
            val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port")
                .redirectErrorStream(true).redirectOutput(log).start()
            TestBackend.idleUntil(10000) { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
            TestBackend.pointAppAt("http://127.0.0.1:$port/")
            TestBackend.setOnline(true)
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) } // its videos play
            return StandIn(process, log)
        }
    }
}
