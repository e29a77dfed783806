package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.fensanix.sdk.model.pojo.config.Config
import com.fensanix.sdk.model.pojo.config.ConfigJsonAdapter
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.Logger
import unnamed.MessageListener
import unnamed.MessageSender
import unnamed.SocketMessageListener
import java.io.IOException

/**
 * The support chat's websocket. Started with [ACTION_START] (or [ACTION_RESTART]/[ACTION_RECONNECT],
 * which drop the current connection first), it reads the widget's config from the SDK host
 * (`{sdkUrl}/config/{widgetId}`: the chat server's host and the site id), connects to
 * `{scheme}://{chatserver_host}/atom/{site_id}`, and then:
 * - attaches itself to the [MessageSender] and sends what it queued while no socket was open, then
 *   every message sent through it;
 * - hands each message the server sends to the listener registered for its type (messages of
 *   other types to the listener under [ANY_TYPE], if any).
 */
class JivoWebSocketService : Service(), MessageListener {

    /** What the service connects with; set when the SDK is initialised. */
    class Dependencies(
        val client: OkHttpClient,
        val sdkUrl: String,
        val widgetId: String,
        val messageSender: MessageSender,
        val listeners: Map<String, SocketMessageListener>,
        val socketScheme: String = "wss",
    )

    private val moshi = Moshi.Builder().build()
    private val messageAdapter = SocketMessageJsonAdapter(moshi)
    private val configAdapter = ConfigJsonAdapter(moshi)

    @Volatile
    private var webSocket: WebSocket? = null

    @Volatile
    private var configCall: Call? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> start()
            ACTION_RESTART, ACTION_RECONNECT -> {
                stop()
                start()
            }
            ACTION_STOP -> stop()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stop()
        super.onDestroy()
    }

    /** Connects unless a connection is open or the SDK is not initialised. */
    fun start() {
        val deps = dependencies ?: return Logger.logWarning("Chat: the SDK is not initialised")
        val request = Request.Builder().url("${deps.sdkUrl.trimEnd('/')}/config/${deps.widgetId}").build()
        val pending = synchronized(this) {
            if (webSocket != null || configCall != null) return
            deps.client.newCall(request).also { configCall = it }
        }
        pending.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                synchronized(this@JivoWebSocketService) { if (configCall === call) configCall = null }
                Logger.logWarning("Chat: no config: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                val config = response.use {
                    if (!it.isSuccessful) null else it.body?.string()?.let { body -> runCatching { configAdapter.fromJson(body) }.getOrNull() }
                }
                synchronized(this@JivoWebSocketService) {
                    if (configCall !== call) return
                    configCall = null
                    if (config == null) return Logger.logWarning("Chat: the config could not be read")
                    connect(deps, config)
                }
            }
        })
    }

    private fun connect(deps: Dependencies, config: Config) {
        val url = "${deps.socketScheme}://${config.chatserverHost}/atom/${config.siteId}"
        webSocket = deps.client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val sender = deps.messageSender
                synchronized(sender) {
                    if (this@JivoWebSocketService !in sender.listeners) sender.listeners.add(this@JivoWebSocketService)
                    while (sender.socket.isNotEmpty()) {
                        if (!webSocket.send(messageAdapter.toJson(sender.socket.first()))) break
                        sender.socket.removeFirst()
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = runCatching { messageAdapter.fromJson(text) }.getOrNull()
                    ?: return Logger.logWarning("Chat: unreadable message $text")
                (deps.listeners[message.type] ?: deps.listeners[ANY_TYPE])?.onMessage(message)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                synchronized(this@JivoWebSocketService) {
                    if (this@JivoWebSocketService.webSocket === webSocket) detach(deps)
                }
                Logger.logWarning("Chat: the socket failed: $t")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(this@JivoWebSocketService) {
                    if (this@JivoWebSocketService.webSocket === webSocket) detach(deps)
                }
            }
        })
    }

    private fun detach(deps: Dependencies) {
        synchronized(deps.messageSender) { deps.messageSender.listeners.remove(this) }
        webSocket = null
    }

    /** Closes the connection; later messages queue in the [MessageSender] again. */
    fun stop() {
        synchronized(this) {
            configCall?.cancel()
            configCall = null
            val socket = webSocket
            dependencies?.let { detach(it) }
            socket?.close(1000, null)
            webSocket = null
        }
    }

    /** Writes [message] to the open socket, or queues it in the [MessageSender] when none is. */
    override fun send(message: SocketMessage) {
        val socket = webSocket
        if (socket == null || !socket.send(messageAdapter.toJson(message))) {
            dependencies?.messageSender?.socket?.add(message)
        }
    }

    companion object {
        const val ACTION_START = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_START"
        const val ACTION_RESTART = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RESTART"
        const val ACTION_RECONNECT = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT"
        const val ACTION_STOP = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_STOP"

        /** The listener key for messages of a type no other listener is registered for. */
        const val ANY_TYPE = "*"

        @Volatile
        @JvmStatic
        var dependencies: Dependencies? = null
    }
}
