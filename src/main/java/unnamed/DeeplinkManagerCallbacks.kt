package unnamed

/**
 * The navigation a deep link's action drives (DeeplinkNavigationHandler, NavigateToTradingOptionsAction,
 * DepositScreenTrackingAction): the main activity's [router], its [screens] and dialog screens
 * ([fragments]), the user's activation state ([stateHolder]: the activation and re-registration
 * links and the deposit tracking check it), the deposit screens' [tracker], [prepare] before a link
 * opens its screens, and [retryInitialRequests], the deposit link's step.
 */
interface DeeplinkManagerCallbacks {
    val router: Router2
    val screens: ScreensProvider
    val fragments: DialogScreensProvider
    val stateHolder: ActivationStateHolder
    val tracker: DepositScreenStarter

    fun prepare()

    suspend fun retryInitialRequests()
}
