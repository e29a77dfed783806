package unnamed

abstract class Router2 : CommandDispatcherBase() {

    fun clearScreens() {
        enqueue(Back())
    }

    fun pushScreen(screen: FragmentKey, animated: Boolean) {
        enqueue(Forward(screen, animated))
    }

    fun replaceScreen(screen: FragmentKey) {
        enqueue(BackToScreen(null), ReplaceScreen(screen))
    }

    fun pushScreens(vararg screens: FragmentKey) {
        val pushes = screens.map { Forward(it, false) }
        val commands = mutableListOf<NavigationAction>()
            .apply {
                // BackTo(null) is enqueued first, then unanimated pushes in argument order.
                add(BackToScreen(null))
                addAll(pushes)
            }.toTypedArray()
        enqueue(*commands)
    }

    /** Opens [screen] over the current one: [navigateTo] under the routes' name. */
    @JvmOverloads
    fun navigate(screen: NamedAction, clearContainer: Boolean = true) = navigateTo(screen, clearContainer)

    /** Opens the dialog [screen] over the current one: [navigateTo] under the instruction's opener's name (InstructionSuspendLambda). */
    fun showDialog(screen: NamedAction, clearContainer: Boolean = true) = navigateTo(screen, clearContainer)

    /** [navigateTo] under the name the main presenter opens the account-mode selection by. */
    fun handle(screen: NamedAction, clearContainer: Boolean = true) = navigateTo(screen, clearContainer)

    /** Leaves the current screen ([exit]), as the main presenter closes screens. */
    fun finish() = exit()

    /** Replaces the whole stack with [screens], the last on top. */
    fun replaceAll(vararg screens: NamedAction) = newRootChain(*screens)

    /** Runs [command] now, or once a navigator is attached. */
    fun executeCommand(command: NavigationAction) = enqueue(command)

    fun replaceScreens(vararg screens: FragmentKey) {
        // No BackTo precedes these pushes, and empty input enqueues nothing.
        val commands = screens
            .map { Forward(it, false) }
            .toTypedArray()

        enqueue(*commands)
    }
}

/** The app's screen router (the final [Router] over [Router2]'s navigation commands). */
typealias ScreenRouter = Router
