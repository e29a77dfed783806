package unnamed

/**
 * The deep links' navigation the app creates for [DeeplinkManagerCallbacks]: the main activity's
 * router and screens, its dialog screens, the activation state (the app's ActivationStateProviderImpl)
 * and the deposit screens' tracker.
 */
class DeeplinkNavigator(
    override val router: Router2,
    override val screens: ScreensProvider,
    override val fragments: DialogScreensProvider,
    override val stateHolder: ActivationStateHolder,
    override val tracker: DepositScreenStarter,
) : DeeplinkManagerCallbacks {

    /**
     * The link decides the screens now: the screen saved for the next start (LastOpenScreenProvider,
     * which MainViewModel reopens once) is dropped so it does not open over the link's screens.
     */
    override fun prepare() {
        LastOpenScreenProvider.screen = null
    }

    /**
     * The deposit link's step: for a user our server knows, the deposit screens open
     * ([DepositScreenTrackingAction]); for any other user nothing opens.
     */
    override suspend fun retryInitialRequests() {
        DepositScreenTrackingAction(this).run()
    }
}
