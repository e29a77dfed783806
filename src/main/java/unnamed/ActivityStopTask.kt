package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import com.base.feature.app.services.WebSocketService
import com.robot.iq.AppImpl

/**
 * When the main activity stops while the trading panel is active: the websocket service is started
 * in the foreground and bound with the app's connection, so trading goes on in the background
 * (MainActivity.stopBackgroundServices unbinds and stops it).
 */
class ActivityStopTask(private val activity: MainActivity) {
    suspend fun run() {
        val app = activity.application as AppImpl
        val intent = Intent(app, WebSocketService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.startForegroundService(intent)
        } else {
            app.startService(intent)
        }
        app.bindService(intent, app.serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
