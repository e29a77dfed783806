package unnamed

/**
 * Each time the main activity starts (comes to the front): the robot's notifications posted while
 * the app was in the background are removed, since the activity now shows the trading state
 * itself. A foreground service's own notification stays (the platform keeps it while the service
 * runs in the foreground).
 */
class ActivityStartTask(private val activity: MainActivity) {
    suspend fun run() {
        activity.robotNotificationManager.cancelAll()
    }
}
