/*
 * A robot dialog event holding a new demo balance and a button callback that does nothing by
 * default.
 */
package unnamed

data class ShowInsufficientFundsForDemoEvent(
    val newDemoBalance: List<Any>,
    val activeBtnCallback: () -> Unit = { },
) : RobotDialogEvent()
