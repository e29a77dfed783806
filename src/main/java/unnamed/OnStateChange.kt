/*
 * Event3 subtype carrying a new ScreenState, with data-class value equality.
 */
package unnamed

data class OnStateChange(
    val state: ScreenState,
) : Event3()
