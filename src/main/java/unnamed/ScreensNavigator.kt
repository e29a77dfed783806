/*
 * Drives a router that resets its screen stack and shows the provider's screens. The start method
 * only clears the stack.
 */
package unnamed

class ScreensNavigator (
    private val screensProvider: ScreensProvider,
    private val router: Router2,
) : WebViewCallbacks {
    fun showScreens() {
        // Clears the stack first, so showing the screens begins from the same emptied state that
        // start leaves.
        router.clearScreens()
        router.replaceScreen(
            screensProvider.pushProvider,
            screensProvider.providers,
            screensProvider.entries
        )
    }

    override fun start() {
        router.clearScreens()
    }
}
