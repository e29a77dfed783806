/*
 * Sends a start or restart intent to JivoWebSocketService through the observer's context,
 * depending on mode. invoke delegates to launchService, so the object can be passed wherever a
 * no-argument Unit function is expected. Both branches catch IllegalStateException from
 * startService, which Android throws when an app in the background may not start a service, and
 * they log it rather than crash.
 */
package unnamed

import android.content.Intent
import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import com.fensanix.sdk.socket.JivoWebSocketService

class JivoServiceLauncher(
    private val observer: JivoLifecycleObserver,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() = launchService()

    // Mode 0 starts the service, any other mode restarts it.
    fun launchService() {
        when (mode) {
            // Neither branch sends an intent unless observer.pJpzcw1fimz1h63ACitxOBDfnp1d is true.
            0 -> if (observer.pJpzcw1fimz1h63ACitxOBDfnp1d) {
                Logger.logInfo("JivoLifecycle: Start SDK")

                val applicationContext = observer.DdxAW9gXcAgDW8dIZ6547YcMwq7a.context
                val serviceIntent = Intent(applicationContext, JivoWebSocketService::class.java)
                // The intent action is what tells the service to start rather than restart.
                serviceIntent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_START"

                try {
                    applicationContext.startService(serviceIntent)
                } catch (e: IllegalStateException) {
                    Logger.logError("Can not start jivo sdk service from background", e)
                }
            }
            else -> if (observer.pJpzcw1fimz1h63ACitxOBDfnp1d) {
                // Unlike the start branch, this branch writes no info log before it sends its
                // intent.
                val applicationContext = observer.DdxAW9gXcAgDW8dIZ6547YcMwq7a.context
                val serviceIntent = Intent(applicationContext, JivoWebSocketService::class.java)
                serviceIntent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RESTART"
                try {
                    applicationContext.startService(serviceIntent)
                } catch (e: IllegalStateException) {
                    Logger.logError("Can not start jivo sdk service from background", e)
                }
            }
        }
    }
}
