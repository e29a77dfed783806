package unnamed

/**
 * The router base: turns the screens' navigation calls into [NavigationAction]s and hands them to
 * the activity's navigator through [navigationQueue]. While no navigator is attached (the activity
 * is paused or not yet resumed) a batch waits in the queue's pending actions and is replayed, in
 * order, when [NavigationQueue.setNavigator] attaches one.
 */
abstract class CommandDispatcherBase {

    /** The queue the activity attaches its navigator to (CiceroneHolder's navigatorHolder). */
    val navigationQueue: NavigationQueue = NavigationQueue()

    /** Sends one batch of actions: applied now when a navigator is attached, else queued. */
    fun enqueue(vararg actions: NavigationAction) {
        val batch: Array<NavigationAction> = arrayOf(*actions)
        val navigator = navigationQueue.navigationHost
        if (navigator != null) {
            navigator.applyActions(batch)
        } else {
            navigationQueue.pendingActions.add(batch)
        }
    }

    /** Opens [screen] over the current one; [clearContainer] replaces the container's screen instead. */
    fun navigateTo(screen: NamedAction, clearContainer: Boolean = true) {
        enqueue(Forward(screen, clearContainer))
    }

    /** Clears the stack and shows [screen] as its only screen. */
    fun newRootScreen(screen: NamedAction) {
        enqueue(BackToScreen(null), ReplaceScreen(screen))
    }

    /** Clears the stack, shows the first screen as the root and opens the others over it, in order. */
    fun newRootChain(vararg screens: NamedAction) {
        val actions = ArrayList<NavigationAction>()
        actions.add(BackToScreen(null))
        screens.forEachIndexed { index, screen ->
            actions.add(if (index == 0) ReplaceScreen(screen) else Forward(screen, false))
        }
        enqueue(*actions.toTypedArray())
    }

    /** Returns to [screen] in the stack, or to the root when it is null. */
    fun backTo(screen: NamedAction?) {
        enqueue(BackToScreen(screen))
    }

    /** Leaves the current screen. */
    fun exit() {
        enqueue(Back())
    }

    /**
     * Closes the dialog screen on top (a dialog's close button): Back dismisses the shown dialog
     * fragment, whose dismissal then drops its screen (DismissEvent2.SHOW_PREVIOUS).
     */
    fun close() {
        exit()
    }

    /** Cancels the dialog screen on top (the user cancelled it): closed as [close] does. */
    fun cancel() {
        exit()
    }
}
