package com.fensanix.sdk

import android.content.Context
import android.content.Intent
import com.fensanix.sdk.socket.JivoWebSocketService
import okhttp3.OkHttpClient
import unnamed.AgentStatusMessageHandler
import unnamed.AgentRepository
import unnamed.ChatHistoryRepository
import unnamed.ChatStorage
import unnamed.ClientIdMessageHandler
import unnamed.ContactFormRepository
import unnamed.HistoryRepository
import unnamed.MessageSender
import unnamed.ProfileRepository

/**
 * The chat SDK's state in the app (one per process): the client's profile, the conversation, the
 * agents, the contact form and the outgoing queue, and the websocket service's listeners over them. [init] gives the
 * service the widget to connect to (the app's config `jivoId`); the chat screen connects it.
 *
 * The SDK's host is `https://sdk.<domain>` (the domain is the SDK's default in UrlBuildingInterceptor;
 * the `sdk.` host is this repository's: no file gives one); the setting `chat.url` replaces it (the
 * tests point it at the chat server stand-in).
 */
class JivoChatSession private constructor(context: Context) {
    val profile = ProfileRepository(ChatStorage(context))
    val history = ChatHistoryRepository(HistoryRepository(), profile)
    val agents = AgentRepository()
    val sender = MessageSender()
    val contactForms = ContactFormRepository()

    private val listeners = mapOf(
        "atom/user.id" to ClientIdMessageHandler(profile),
        "agent.status" to AgentStatusMessageHandler(agents),
        "message" to history,
    )

    /** Hands the websocket service what it connects with, for the widget [widgetId]. */
    fun init(widgetId: String) {
        val sdkUrl = System.getProperty(SDK_URL_SETTING) ?: DEFAULT_SDK_URL
        JivoWebSocketService.dependencies = JivoWebSocketService.Dependencies(
            client = OkHttpClient(),
            sdkUrl = sdkUrl,
            widgetId = widgetId,
            messageSender = sender,
            listeners = listeners,
            socketScheme = if (sdkUrl.startsWith("http://")) "ws" else "wss",
        )
    }

    /** Starts the chat's websocket (it connects unless connected already or not initialised). */
    fun connect(context: Context) {
        context.startService(
            Intent(context, JivoWebSocketService::class.java).setAction(JivoWebSocketService.ACTION_START)
        )
    }

    companion object {
        const val SDK_URL_SETTING = "chat.url"
        const val DEFAULT_SDK_URL = "https://sdk.fensanix.com"

        @Volatile
        private var instance: JivoChatSession? = null

        fun get(context: Context): JivoChatSession =
            instance ?: synchronized(this) {
                instance ?: JivoChatSession(context.applicationContext).also { instance = it }
            }

        /** The SDK initialised for the widget [widgetId] (the app's config `jivoId`). */
        fun init(context: Context, widgetId: String) = get(context).init(widgetId)
    }
}
