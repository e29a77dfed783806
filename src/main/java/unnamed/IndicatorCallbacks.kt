package unnamed

/**
 * Dismissal handling comes from RouterDismissListener2, which gets the same router.
 */
internal class IndicatorCallbacks(
    dialogScreensProvider: DialogScreensProvider,
    router: ScreenRouter,
    private val screensProvider: ScreensProvider,
) : RouterDismissListener2(router), DismissCallback
