/*
 * Handles the back-navigation callback by calling exit on the wrapped Router2.
 */
package unnamed

class RouterNavigator(
    @JvmField val router: Router2
) : WebViewCallbacks {

    override fun navigateBack() {
        router.exit()
    }

}
