package unnamed

/**
 * The navigation a deep link's action drives (DeeplinkNavigationHandler): the main activity's
 * [router], its [screens] and dialog screens ([fragments]), the promo [stateHolder] the activation
 * and re-registration links check, [prepare] before a link opens its screens, and
 * [retryInitialRequests], which the deposit link runs instead of navigating.
 */
interface DeeplinkManagerCallbacks {
    val router: Router2
    val screens: ScreensProvider
    val fragments: DialogScreensProvider
    val stateHolder: PromoStateHolder

    fun prepare()

    fun retryInitialRequests()
}
