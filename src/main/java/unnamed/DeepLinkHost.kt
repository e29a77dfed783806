package unnamed

import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The main activity as its component sees it (DependencyActivity.onCreate): the component it
 * builds on first use, and the fields the component fills before the activity is created. Where
 * MainActivity declares a field of the same name, that field is the one filled.
 */
interface DeepLinkHost {
    /** The activity's component ([TypeRegistryBuilder]), built on first use. */
    val lazyComponent: LazyValue<Any>

    var injector: ViewModelCreator
    var cicerone: CiceroneHolder
    var animatedAppNavigator: ScreenAnimations
    var tradeStateFlow: ScreensProvider
    var fragmentFactory: AppFragmentFactory
    var resultSender: ResultSender
    var viewModel: ActivityOnBackPressedProvider
    var appDataProvider: AppDataRepository
    var dialogManager: DialogManager
    var events: LoginFormState
    var nisyReporter: NisyReporter
    var robotNotificationManager: RobotNotificationManager
    var viewFinder: BetViewModel
    var pushHandler: ReconnectPresenter
    var navigationCoordinator: LogoutManager
    var trader: TradingPanelViewModel
    var activityLauncher: FlowHolder
    var activityStateProvider: ActivityStateProvider
    var reporter: ReporterApi
    var lifecycleBinder: DeepLinkManager
    var fragmentRouter: MainActivityProvider
    var sessionStore: IsShowUseCase
    var lifecycleRegistry: InAppMessageActionHolder
    var webSocketServiceConnection: AppLanguageUseCase
    var geolocationPermissionUseCase: GeolocationPermissionUseCaseApi
    var currentUserId: LastSessionStartUseCase
    var lifecycleObservers: Set<ActivityLifecycleObserver>

    /** The deep-link handler (the one the component binds as [lifecycleBinder]). */
    val deepLinkManager: DeepLinkManager

    /**
     * A deep link the app's events send while the activity lives (DeepLinkEventsCollector, started
     * before the activity is created): its text goes to the deep-link handler, which opens it once
     * the start allows.
     */
    suspend fun handleValues(value: Any?) {
        deepLinkManager.handleDeeplink(value as String)
    }
}
