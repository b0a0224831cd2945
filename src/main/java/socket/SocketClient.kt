/*
 * Wraps an OkHttp WebSocket in an event-name API. Callers register handlers with on and then call
 * connect, and the socket listener turns open, text frames, close and failure into emit calls that
 * run those handlers. SocketFactory checks the address and builds the client, and OptionsBuilder
 * carries the query string into SocketOptions. The handler map is the state that the caller's
 * thread and OkHttp's callback threads share, so every access to it takes its lock.
 */
package socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The room socket: a WebSocket to url?query. Events: "connect" when it opens, "message" for each text
 * frame, "disconnect" when it closes or fails.
 */
class SocketClient(private val url: String, private val options: SocketOptions) {
    /**
     * Handlers by event name; an event can have several, and they run in the order they were
     * added.
     */
    private val listeners = mutableMapOf<String, MutableList<(Array<Any>) -> Unit>>()
    private var webSocket: WebSocket? = null

    fun connect() {
        val full = if (options.query.isNullOrEmpty()) url else "$url?${options.query}"
        // Each call opens a new socket, and the field keeps only the latest one.
        webSocket = client.newWebSocket(Request.Builder().url(full).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = emit("connect")
            override fun onMessage(webSocket: WebSocket, text: String) = emit("message", text)
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with a normal close (1000), so onClosed follows and
                // emits disconnect.
                webSocket.close(1000, null)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = emit("disconnect", reason)
            // A failure also emits disconnect, with the throwable's text as the only argument, so
            // handlers see one event for both endings.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = emit("disconnect", t.toString())
        })
    }

    /**
     * Returns this so that registrations can be chained.
     */
    fun on(event: String, listener: (Array<Any>) -> Unit): SocketClient {
        synchronized(listeners) { listeners.getOrPut(event) { mutableListOf() }.add(listener) }
        return this
    }

    /**
     * Drops every handler of every event, not just one event's handlers.
     */
    fun off(): SocketClient {
        synchronized(listeners) { listeners.clear() }
        return this
    }

    /**
     * Clearing the field after closing makes a second call do nothing.
     */
    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    private fun emit(event: String, vararg args: Any) {
        // Copies the handlers under the lock and runs them outside it, so a handler can call on or
        // off without a concurrent-modification error; an event with no handlers returns at once.
        val list = synchronized(listeners) { listeners[event]?.toList() } ?: return
        // Each handler gets a fresh array of the arguments; for example, message passes [text] and
        // connect passes an empty array.
        list.forEach { it(arrayOf(*args)) }
    }

    private companion object {
        /**
         * One OkHttpClient shared by every SocketClient.
         */
        val client = OkHttpClient()
    }
}

/**
 * Carries only the query string; null means no query.
 */
class SocketOptions(val query: String?)

object SocketFactory {
    @JvmStatic
    fun create(url: String, options: SocketOptions): SocketClient {
        // Checked here so a bad address is refused as the caller expects (URISyntaxException).
        val uri = java.net.URI(url)
        // An address such as "h/s" has no scheme and no host, so it is refused before any client
        // exists.
        if (uri.scheme == null || uri.host == null) throw java.net.URISyntaxException(url, "no scheme or host")
        return SocketClient(url.replaceFirst("ws://", "http://").replaceFirst("wss://", "https://"), options)
    }
}

/**
 * The constructor is private, so instances come only from create().
 */
class OptionsBuilder private constructor() {
    private var query: String? = null

    fun withQuery(query: String): OptionsBuilder {
        this.query = query
        return this
    }

    /**
     * The query stays null unless withQuery was called.
     */
    fun build() = SocketOptions(query)

    companion object {
        @JvmStatic
        fun create() = OptionsBuilder()
    }
}
