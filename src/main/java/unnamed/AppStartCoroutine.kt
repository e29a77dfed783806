/*
 * Starts the app by passing this AppImpl receiver to AppImpl.startApp.
 */
package unnamed

import com.robot.iq.AppImpl

private suspend fun AppImpl.appStart() {
    AppImpl.startApp(this)
}
