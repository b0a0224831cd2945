package support

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** The backend stand-in (stubs/server/server.py) on a free port, as build/run.sh starts it, with the app pointed at it. */
class StandIn {
    private var process: Process? = null

    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port")
            .redirectErrorStream(true).redirectOutput(File("target/stand-in-$port.log")).start()
        val end = System.currentTimeMillis() + 10000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(System.currentTimeMillis() < end) { "the stand-in did not start" }
            Thread.sleep(50)
        }
        TestBackend.pointAppAt("http://127.0.0.1:$port/")
        TestBackend.setOnline(true)
    }

    fun stop() {
        process?.destroy()
    }
}
