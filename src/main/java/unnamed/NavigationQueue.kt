package unnamed

/**
 * Actions added before a navigator is set wait in pendingActions until setNavigator replays them.
 */
class NavigationQueue {
    var navigationHost: Navigator? = null
    val pendingActions: ArrayList<Array<NavigationAction>> = ArrayList()

    // Attaches the navigator and replays the actions queued before it was set
    fun setNavigator(navigator: Navigator) {
        navigationHost = navigator
        var idx = 0
        while (idx < pendingActions.size) {
            navigator.applyActions(pendingActions[idx])
            idx++
        }
        // Cleared after replay so the same batch is never applied twice.
        pendingActions.clear()
    }

    /** Detaches the navigator: commands sent from now on wait in [pendingActions] until one is set again. */
    fun removeNavigator() {
        navigationHost = null
    }
}
