/*
 * Navigation action holding the target screen and a flag to clear the container.
 */
package unnamed

data class Forward(
    val screen: NamedAction,
    val clearContainer: Boolean,
) : NavigationAction
