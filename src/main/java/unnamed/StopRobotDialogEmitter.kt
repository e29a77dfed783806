/*
 * Sends one fixed StopRobotDialogData built from drawable and string resource ids to the
 * collector, suspending until emit returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<StopRobotDialogData?>.emitStopRobotDialog() {
    return emit(
        StopRobotDialogData(
            ic_information = R.drawable.ic_information,
            tittle = R.string.stop_robot_dialog_tittle,
            titleHint = R.string.stop_robot_with_profit_limit,
            buttonTittle = R.string.one_click_stop_text,
            description = R.string.one_click_stop_description
        )
    )
}
