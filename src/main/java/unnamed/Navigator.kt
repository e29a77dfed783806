package unnamed

/** Applies navigation commands to the screen (the activity's navigator, attached through a [NavigationQueue]). */
interface Navigator {
    fun applyActions(actions: Array<NavigationAction>)
}
