/*
 * Opens a socket connection for a live room as soon as an instance is built: the four constructor
 * values go into one JSON object, which is sent as the obj query parameter and logged without the
 * token. If building the client throws URISyntaxException, socket stays null, and connect and
 * disconnect then do nothing.
 */
package app.live

import app.log.Logger
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.net.URISyntaxException
import socket.OptionsBuilder
import socket.SocketClient
import socket.SocketFactory
import app.config.DomainConfig

class LiveRoomSocket(id: String, roomId: String, userId: String, token: String) {
    companion object {
        const val TAG = "LiveRoomWS"

        fun onConnect(args: Array<Any>) {
            Logger.log(TAG, "链接成功")
        }
    }

    private var socket: SocketClient? = null

    init {
        //参数
        val jsonObject = JsonObject().apply {
            addProperty("id", id)
            addProperty("roomId", roomId)
            addProperty("userId", userId)
            addProperty("token", token)
        }
        val url = DomainConfig.wsUrl
        val gson = GsonBuilder().create()
        // the token is left out of the logged parameters
        Logger.log(
            TAG,
            "链接=$url,参数=${gson.toJson(jsonObject.deepCopy().apply { remove("token") })}"
        )
        try {
            // The token travels inside the query JSON even though the log line leaves it out.
            val options = OptionsBuilder.create().withQuery(
                "obj=${
                    GsonBuilder().create()
                        .toJson(jsonObject)
                }"
            ).build()
            socket = SocketFactory.create(
                DomainConfig.wsUrl,
                options
            )
            connect()
        } catch (e: URISyntaxException) {
            Logger.log(TAG, "失败=${e.message}")
        }
    }

    fun connect(){
        socket?.apply {
            connect()
            on("connect") { args ->
                // 处理连接成功事件
                onConnect(args)
            }
        }
    }
    /**
     * Calls off() right after disconnect(), and socket is not cleared, so connect can be called
     * again on the same client.
     */
    fun disconnect(){
        socket?.apply {
            disconnect()
            off()
        }
    }
}
