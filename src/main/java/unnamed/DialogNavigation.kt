package unnamed

/**
 * Holds the router and the registry that supplies dialog screens.
 */
class DialogNavigation(
    val router: Router2,
    val dialogScreensProvider: FragmentProviderRegistry
)
