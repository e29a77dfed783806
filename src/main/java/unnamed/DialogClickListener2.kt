/*
 * Handles the stop-robot dialog buttons by type: 0 reports Cancel and closes the sheet, while any
 * other value reports Yes and stops the robot before closing.
 */
package unnamed

import android.view.View

class DialogClickListener2(
    @JvmField val view: OptionsBottomSheetFragment,
    @JvmField val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                view.reporter(AnalyticsEvent.DIALOG_STOP_ROBOT, ActionProperty("Cancel"))
                view.dismiss()
            }

            else -> {
                view.reporter(AnalyticsEvent.DIALOG_STOP_ROBOT, ActionProperty("Yes"))
                // robotStopConfirmation must be set and must be a RobotStopHandler, or this line
                // throws.
                val stopHandler = view.robotStopConfirmation!! as RobotStopHandler
                // Both calls run in this order inside the launched block.
                CoroutineLauncher.launch(stopHandler) {
                    stopHandler.dismissAlarm()
                    stopHandler.showStopRobotRequest()
                }
                view.dismiss()
            }
        }
    }

}
