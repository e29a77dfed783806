package unnamed

/**
 * The robot's dialog that the profit limit was reached: the run's [earned] profit against the
 * [profitLimit] (both formatted); the passive button runs [passiveBtnCallback].
 */
data class ShowProfitLimitReachedEvent(
    val earned: String,
    val profitLimit: String,
    val passiveBtnCallback: () -> Unit = {},
) : RobotDialogEvent()
