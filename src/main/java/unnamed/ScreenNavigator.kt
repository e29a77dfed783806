package unnamed

/**
 * Holds the router and both screen providers used for navigation.
 */
class ScreenNavigator (
    private val router: Router,
    private val screensProvider: ScreensProvider,
    private val dialogScreensProvider: DialogScreensProvider,
) {

}
