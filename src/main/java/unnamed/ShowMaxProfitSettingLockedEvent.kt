/*
 * Dialog event with a button callback, whose closing action defaults to a no-op.
 */
package unnamed

 data class ShowMaxProfitSettingLockedEvent(
    val activeBtnCallback: () -> Unit,
    val closingAction: () -> Unit = {}
) : RobotDialogEvent()
