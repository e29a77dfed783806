package unnamed

/**
 * Dialog navigation over the dialog registry, the router and the screens (ComponentProvider 20,
 * which takes the same inputs as IndicatorCallbacks in 21); no first-commit file reads it.
 */
class DialogScreenHandler(
    val registry: FragmentProviderRegistry,
    val router: Router,
    val screensProvider: ScreensProvider,
)
