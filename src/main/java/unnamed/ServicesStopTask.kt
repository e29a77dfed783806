package unnamed

/**
 * When the main activity stops the background services (it is finishing or restarting, see
 * MainActivity.stopBackgroundServices): the robot those services kept trading in the background
 * stops too, so no robot run is left marked active without a service behind it.
 */
class ServicesStopTask(private val activity: MainActivity) {
    suspend fun run() {
        if (activity.trader.isActive.value) {
            activity.trader.resetStates()
        }
    }
}
