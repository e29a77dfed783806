package unnamed

/**
 * Holds only whether the timer shows and the text it displays.
 */
data class TimerState(
    val isVisible: Boolean,
    val text: String,
)

/** The post-onboarding chart's hint under the timer (ExportViewModel's hintState): shown or not, and its text. */
typealias CallModel2 = TimerState
