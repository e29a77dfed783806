package unnamed

import kotlinx.coroutines.launch

/**
 * The deep links' navigation the app creates for [DeeplinkManagerCallbacks]: the main activity's
 * router and screens, its dialog screens, the activation state (the app's ActivationStateProviderImpl),
 * the deposit screens' tracker, and the start's coordinator whose requests the deposit link runs again.
 */
class DeeplinkNavigator(
    override val router: Router2,
    override val screens: ScreensProvider,
    override val fragments: DialogScreensProvider,
    override val stateHolder: AppDataHolder2,
    override val tracker: DepositScreenStarter,
    private val startupCoordinator: StartupCoordinator,
) : DeeplinkManagerCallbacks {

    /**
     * The link decides the screens now: the screen saved for the next start (LastOpenScreenProvider,
     * which MainViewModel reopens once) is dropped so it does not open over the link's screens.
     */
    override fun prepare() {
        LastOpenScreenProvider.screen = null
    }

    /**
     * The start's requests again, as the connection error's retry runs them: initializeApp in the
     * start's scope (set once the start has run; the deep links open only after it).
     */
    override fun retryInitialRequests() {
        startupCoordinator.startupData.launch { startupCoordinator.initializeApp() }
    }
}
