/*
 * Builds this activity's dependencies in onCreate from a component reached by casting the activity
 * itself to DeepLinkHost. It first maps each view model or presenter class to the provider that
 * creates it and hands a read-only view of that map to ViewModelFactory. It then takes single
 * instances from the component and its appComponent and stores them in the host's fields. After
 * that it installs the fragment factory, applies a splash theme chosen by API level and launches a
 * startup block. All of this runs before super.onCreate, so the fields and fragment factory are in
 * place when the base class restores state.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi
import java.util.Collections
import java.util.Objects

/**
 * Base activity that wires dependencies and bootstraps a component-driven UI stack.
 */
abstract class DependencyActivity : AppCompatActivity() {
    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, so any code that uses it has to run after the
     * assignment.
     */
    lateinit var injector: ViewModelCreator

    /**
     * Each provider result below is cast to a concrete type, so a provider that returns some other
     * type fails here with ClassCastException instead of failing later at its first use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity casts itself, so a subclass that does not implement DeepLinkHost fails here
        // with ClassCastException. Every host field assignment below writes into this same object.
        val host = this as DeepLinkHost
        // Reading value forces the lazy component to be built if it has not been built yet, and
        // the result must be a TypeRegistryBuilder or the cast throws.
        val component = host.lazyComponent.value as TypeRegistryBuilder
        // Providers keyed by the class they create, handed to the factory below
        val builder = ProviderMapBuilder(72)
        val entityRegistry = component.entityRegistry
        // Entries are put straight into the builder's map, so l is the same map that the factory
        // will later wrap.
        val l = builder.entries
        // The same entityRegistry provider backs both LaunchViewModel and MainActivityViewModel, so the
        // two share one source of instances.
        l.put(LaunchViewModel::class.java, entityRegistry)
        l.put(MainActivityViewModel::class.java, component.entityRegistry)
        l.put(LanguageSyncViewModel::class.java, component.assetPool)
        l.put(EmailValidationPresenter::class.java, component.renderer)
        l.put(DuoAuthViewModel::class.java, component.duoAuthProvider)
        l.put(AccountSelectionPresenter::class.java, component.accountSelectionProvider)
        l.put(TraderViewModel::class.java, component.traderProvider)
        l.put(ReporterViewModel::class.java, component.reporterProvider)
        l.put(AccountSelectionViewModel::class.java, component.accountSelectionViewModelProvider)
        l.put(ScreenEntryViewModel::class.java, component.screenEntryProvider)
        l.put(StoryItemHolder::class.java, component.storyItemProvider)
        l.put(RulesViewModel::class.java, component.rulesProvider)
        // Unlike the other entries, this one and the StaticContentViewModel entry take their
        // provider from a shared object rather than from the component.
        l.put(DelayViewModel::class.java, DelayUtils.provider)
        l.put(PromoViewModel::class.java, component.promoProvider)
        l.put(BigStoriesViewModel::class.java, component.storiesProvider)
        l.put(FeedViewModel::class.java, component.feedProvider)
        l.put(ProfileViewModel::class.java, component.profileProvider)
        l.put(StateMachineViewModel::class.java, component.stateMachine)
        l.put(ActivationStepsViewModel::class.java, component.activationStepsProvider)
        l.put(LayoutSettingsViewModel::class.java, component.paddingSize)
        l.put(SupportFooterItemsProvider::class.java, component.pivotCoords)
        l.put(RobotTradingPanelViewModel::class.java, component.userAgent)
        l.put(RobotChartPresenter::class.java, component.windowHandle)
        l.put(PlaylistViewModel::class.java, component.playlistEntries)
        l.put(DataSourceViewModel::class.java, component.dataSource)
        l.put(TradingSettingsViewModel::class.java, component.marginInsets)
        l.put(TradingTimeViewModel::class.java, component.tradingTimeProvider)
        l.put(ScreenSettingsViewModel::class.java, component.kernelSize)
        l.put(IndicatorsViewModel::class.java, component.nextToken)
        l.put(StoriesDependencies::class.java, component.optionsMap)
        l.put(TutorialViewModel::class.java, component.normalizedScale)
        l.put(DepositScreenVisibilityUseCase::class.java, component.hoverState)
        l.put(EditorViewModel::class.java, component.editorProvider)
        l.put(WebViewBridge::class.java, component.xOffset)
        l.put(MessagesViewModel::class.java, component.messagesProvider)
        l.put(HelpCenterViewModel::class.java, component.helpProvider)
        l.put(SupportFaqViewModel::class.java, component.jobQueue)
        l.put(SupportChatViewModel::class.java, component.listAdapter)
        l.put(SupportViewModel::class.java, component.supportProvider)
        l.put(AlertDialogPresenter::class.java, component.renderer2)
        l.put(DepositCollector::class.java, component.borderWidth)
        l.put(AccountModeViewModel::class.java, component.eventSink)
        l.put(ActivationPresenter::class.java, component.outlineColor)
        l.put(AccountRouter::class.java, component.primaryColor)
        l.put(NicknamePresenter::class.java, component.mixer)
        l.put(InputViewModel::class.java, component.inputMapper)
        l.put(TermsViewModel::class.java, component.termsProvider)
        l.put(RegistrationController::class.java, component.zeroPoint)
        l.put(ChatTransitionLauncher::class.java, component.yearValue)
        l.put(RetryViewModel::class.java, component.retryCount)
        l.put(StrategyInstructionPresenter::class.java, component.groupHeader)
        l.put(OverlayViewModel::class.java, component.alphaMask)
        l.put(InstructionListSavePresenter::class.java, component.instructionListProvider)
        l.put(DialogController::class.java, component.infoPanel)
        l.put(IndicatorManualConfigViewModel::class.java, component.flowProvider)
        l.put(IndicatorsPresenter::class.java, component.feedUrl)
        l.put(ConnectionViewModel::class.java, component.connectionProvider)
        l.put(QuotaViewModel::class.java, component.quotaLimit)
        l.put(QueueViewModel::class.java, component.queueSize)
        l.put(RobotStopConfirmation::class.java, component.handlerQueue)
        l.put(GridViewModel::class.java, component.gridColumns)
        l.put(BetHolder::class.java, component.betProvider)
        l.put(MenuViewModel::class.java, component.menuItems)
        l.put(OnboardingChatViewModel::class.java, component.orderQueue)
        l.put(RegistrationFormViewModel::class.java, component.gamePad)
        l.put(AnimationViewModel::class.java, component.interpolator)
        l.put(FeatureScope::class.java, component.featureProvider)
        l.put(ExportViewModel::class.java, component.helperBundle)
        l.put(HolderViewModel::class.java, component.holderCount)
        l.put(LaunchAppViewModel::class.java, component.timeoutMillis)
        l.put(PendingTasksViewModel::class.java, component.pendingTasks)
        l.put(StaticContentViewModel::class.java, StaticContentFactory.provider)
        l.put(CoroutineScope2::class.java, component.bufferPool)
        l.put(StrategySelectionViewModel::class.java, component.strategySelectionProvider)
        l.put(ActivationViewModel::class.java, component.activationTopStepsProvider)
        l.put(StateViewModel::class.java, component.activationActionProvider)
        l.put(StoryViewModel::class.java, component.stepDescriptionProvider)
        l.put(AmountInputViewModel::class.java, component.tradingOptionsAmountProvider)
        l.put(TimeSettingsViewModel::class.java, component.timeSettingsProvider)
        l.put(PlatformChartViewModel::class.java, component.platformChartProvider)
        l.put(PartsViewModel::class.java, component.activationPartsProvider)
        // The factory receives an unmodifiable view of l, so it can look up providers by class but
        // cannot add or remove them. The empty-map branch applies only if no put landed in l.
        host.injector = ViewModelFactory(
            if (l.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(l)
        )
        // From here on, each field gets one instance taken once from a provider. Whether a later
        // get on the same provider returns the same instance depends on that provider.
        host.cicerone = component.cicerone.get() as CiceroneHolder
        host.animatedAppNavigator = component.navigator.get() as ScreenAnimations
        host.tradeStateFlow = component.viewModelFactory.get() as ScreensProvider
        host.fragmentFactory = component.fragmentManager.get() as AppFragmentFactory
        host.resultSender = component.replaceAddressesFirstPart.get() as ResultSender
        host.viewModel = component.successHandler.get() as ActivityOnBackPressedProvider
        // appComponent is read once into a local because several of the following fields and the
        // permission use case take their providers from it instead of from component.
        val appComponent = component.appComponent
        host.appDataProvider = appComponent.mainScreenProvider.get() as AppDataRepository
        val localRouter = component.localRouter
        // Reuse the provider when it already caches its value, otherwise wrap it
        host.dialogManager = if (localRouter is LazyValue<*>) localRouter else CachingLazy(Objects.requireNonNull(localRouter))
        host.events = appComponent.loginFormStateProvider.get() as LoginFormState
        host.nisyReporter = appComponent.nisyReporterProvider.get() as NisyReporter
        host.robotNotificationManager = appComponent.robotNotificationManagerProvider.get() as RobotNotificationManager
        host.viewFinder = component.keyDeprecationHandler.get() as BetViewModel
        host.pushHandler = component.pushHandlerProvider.get() as ReconnectPresenter
        host.navigationCoordinator = component.navigationCoordinator.get() as LogoutManager
        host.trader = appComponent.tradingStateCoordinatorProvider.get() as TradingStateCoordinator
        host.activityLauncher = appComponent.cosmosProvider.get() as FlowHolder
        host.activityStateProvider = appComponent.activityStateProvider.get() as ActivityStateProvider
        host.reporter = appComponent.newPasswordTypeUseCaseProvider.get() as ReporterApi
        host.lifecycleBinder = component.ccpaHelper.get() as DeeplinkHandler
        host.fragmentRouter = appComponent.appScopes.get() as MainActivityProvider
        host.sessionStore = appComponent.scrollPadding.get() as IsShowUseCase
        host.lifecycleRegistry = component.routesCallback.get() as InAppMessageActionHolder
        host.webSocketServiceConnection = appComponent.panelElement.get() as AppLanguageUseCase
        // The permission use case is constructed here rather than taken from a provider. It pairs
        // the Activity from activityProvider with a CameraPermissionPreference that wraps the
        // app's PreferencesRepository.
        host.geolocationPermissionUseCase =
            GeolocationPermissionUseCaseApi(
                component.activityProvider.get() as Activity,
                CameraPermissionPreference(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository)
            )
        host.currentUserId = appComponent.lastSessionStartUseCaseProvider.get() as LastSessionStartUseCase
        // setOf with a single element gives a read-only set that holds only this one observer.
        host.lifecycleObservers = setOf(component.lifecycleObservers.get() as ActivityLifecycleObserver)
        // The alert dialogs asked for through the app's ShowAlertDialogUseCase (the rate-us dialog) are shown while the activity is started.
        collectAlertDialogs(appComponent.showAlertDialogUseCaseProvider.get() as ShowAlertDialogUseCase)
        // The factory is set before super.onCreate so that FragmentManager uses it when it
        // recreates fragments from savedInstanceState. Fragments restored before this assignment
        // would be created without it.
        supportFragmentManager.fragmentFactory = host.fragmentFactory
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Api31SplashThemeHelper(this)
            } else {
                SplashThemeHelper(this)
            }
        ).applySplashTheme()
        // startupBlock is built only after every host field above has been assigned, so it
        // receives a fully populated host. It is passed to CoroutineLauncher together with the
        // shared scope and the default dispatcher.
        CoroutineLauncher.launch(
            CoroutineDispatchers.scope,
            DefaultScope.dispatcher,
            block = startupBlock(host)
        )
        // This is called last, once the dependencies, the fragment factory and the splash theme
        // are all in place.
        super.onCreate(savedInstanceState)
    }
}
