package unnamed

/**
 * Dismissal handling comes from RouterDismissListener2, which gets the same router.
 */
class IndicatorCallbacks(
    val dialogScreensProvider: DialogScreensProvider,
    router: ScreenRouter,
    private val screensProvider: ScreensProvider,
) : RouterDismissListener2(router), DismissCallback
