/*
 * Holds a timer's visibility flag and the text it shows.
 */
package unnamed

data class TimerState(
    val isVisible: Boolean,
    val text: String,
)
