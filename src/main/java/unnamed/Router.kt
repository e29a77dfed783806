package unnamed

abstract class Router2 : CommandDispatcherBase() {

    fun clearScreens() {
        enqueue(Back())
    }

    fun pushScreen(screen: Screen, animated: Boolean) {
        enqueue(Push(screen, animated))
    }

    fun replaceScreen(screen: RootScreen) {
        enqueue(BackTo(null), Replace(screen))
    }

    fun pushScreens(vararg screens: ChainScreen) {
        val pushes = screens.map { Push(it, false) }
        val commands = mutableListOf<NavigationAction>()
            .apply {
                // BackTo(null) is enqueued first, then unanimated pushes in argument order.
                add(BackTo(null))
                addAll(pushes)
            }.toTypedArray()
        enqueue(*commands)
    }

    fun replaceScreens(vararg screens: ChainScreen) {
        // No BackTo precedes these pushes, and empty input enqueues nothing.
        val commands = screens
            .map { Push(it, false) }
            .toTypedArray()

        enqueue(*commands)
    }
}

/** The app's screen router (the final [Router] over [Router2]'s navigation commands). */
typealias ScreenRouter = Router
