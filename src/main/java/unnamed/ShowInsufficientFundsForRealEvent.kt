/*
 * Robot dialog event; its passive button callback defaults to doing nothing.
 */
package unnamed

data class ShowInsufficientFundsForRealEvent(
    val activeBtnCallback: () -> Unit,
    val passiveBtnCallback: () -> Unit = {},
) : RobotDialogEvent()
