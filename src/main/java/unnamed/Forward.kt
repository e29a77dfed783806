package unnamed

/**
 * Two Forward actions are equal when screen and clearContainer both match.
 */
data class Forward(
    val screen: BindingSource,
    val clearContainer: Boolean,
) : NavigationAction
