package unnamed

import android.content.Context
import android.content.Intent
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * The app's [ChatInitializer]: the support chat's session is its websocket service, started once
 * the chat's texts are set (the service connects unless it is connected already or the chat SDK
 * is not initialised).
 */
class ChatSessionStarter(private val context: Context) : ChatInitializer {
    override fun startSessionJobs() {
        val intent = Intent(context, JivoWebSocketService::class.java)
        intent.action = JivoWebSocketService.ACTION_START
        context.startService(intent)
    }
}
