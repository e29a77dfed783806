/*
 * Holds the router and screen providers and defines no behaviour of its own.
 */
package unnamed

class ScreenNavigator (
    val router: Router,
    val screensProvider: ScreensProvider,
    private val dialogScreensProvider: DialogScreensProvider,
) {

}
