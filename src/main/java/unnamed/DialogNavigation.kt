/*
 * Pairs a router with a registry of dialog screen providers.
 */
package unnamed

class DialogNavigation(
    @JvmField val router: Router2,
    @JvmField val dialogScreensProvider: FragmentProviderRegistry
)
