/*
 * Builds one of thirty kinds of object on demand, choosing by an integer selector fixed when the
 * factory is constructed. Six providers fill fixed slots. get() switches on the selector, asks
 * each slot's provider for a value, casts it to the type that branch's constructor parameter needs
 * and returns the new instance. The same slot holds unrelated types in different branches, so the
 * providers passed in must match the layout of the chosen selector, and nothing checks this before
 * get() runs. Companion factories fix the selector at 9, 11, 16 or 18, and the ConfigProvider
 * constructor fixes it at 29.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.amplitude.android.Amplitude
import com.api.feature.analytics.reporters.ReporterApi

/**
 * All fields are public and immutable. The selector is never range-checked, so any value outside 0
 * to 28 falls into the else branch. lastProvider is typed Any because it holds either a Provider
 * or a ConfigProvider, and each branch recovers the type it needs by casting.
 */
class ModuleFactory private constructor(
    val firstProvider: Provider,
    val secondProvider: Provider,
    val thirdProvider: Provider,
    val fourthProvider: Provider,
    val fifthProvider: Provider,
    val lastProvider: Any,
    val selector: Int
) : javax.inject.Provider<Any?> {

    /**
     * Intended for selectors 0 to 28. Any other value reaches the else branch, whose cast of
     * lastProvider to ConfigProvider then succeeds only if that Provider is also a ConfigProvider.
     */
    constructor(
        firstProvider: Provider,
        secondProvider: Provider,
        thirdProvider: Provider,
        fourthProvider: Provider,
        fifthProvider: Provider,
        lastProvider: Provider,
        selector: Int
    ) : this(
        firstProvider, secondProvider, thirdProvider,
        // Widening to Any selects the private constructor
        fourthProvider, fifthProvider, lastProvider as Any, selector
    )

    /**
     * Takes the ConfigProvider first in its parameter list but stores it as lastProvider, and
     * fixes the selector at 29. No numbered branch matches 29, so get() always takes the else
     * branch, and the Provider casts on lastProvider in branches 0 to 28 are never reached for
     * objects built this way.
     */
    constructor(
        configProvider: ConfigProvider,
        firstProvider: Provider,
        secondProvider: Provider,
        thirdProvider: Provider,
        fourthProvider: Provider,
        fifthProvider: Provider
    ) : this(
        firstProvider, secondProvider, thirdProvider,
        fourthProvider, fifthProvider, configProvider as Any, 29
    )

    /**
     * Each call builds a fresh instance and asks each used slot's provider once, in the order the
     * named arguments are written, which is slot order from first to last in every numbered
     * branch. A provider that returns null or a value of another type makes the matching cast
     * throw, and the exception reaches the caller of get(). Slots before the failing one have
     * already been asked by then.
     */
    override fun get(): Any {
        // Each case is an exact Int match, so both 29 and negative selectors land in else.
        return when (selector) {
            // Example: for selector 0, slots one to six must yield AppDataRepository, ReporterApi,
            // UserRepository, OneSignalTagsForPushesUseCase, DepositCounterUseCase and
            // ConvertCurrencyUseCase. Branch 1 reads ReporterApi from slot three instead of slot
            // two, so one provider set cannot serve both selectors.
            0 -> FirstDepositTracker(
                appData = firstProvider.get() as AppDataRepository,
                reporter = secondProvider.get() as ReporterApi,
                userRepository = thirdProvider.get() as UserRepository,
                oneSignalTagsForPushesUseCase = fourthProvider.get() as OneSignalTagsForPushesUseCase,
                depositCounterUseCase = fifthProvider.get() as DepositCounterUseCase,
                convertCurrencyUseCase = (lastProvider as Provider).get() as ConvertCurrencyUseCase
            )

            // Keeps AppDataRepository in slot one and DepositCounterUseCase in slot five, as
            // branch 0 does, but slot two must be a CouponProvider.
            1 -> DepositProcessor(
                appDataRepository = firstProvider.get() as AppDataRepository,
                couponProvider = secondProvider.get() as CouponProvider,
                reporterApi = thirdProvider.get() as ReporterApi,
                subscribeForDepositUseCase = fourthProvider.get() as SubscribeForDepositUseCase,
                depositCounterUseCase = fifthProvider.get() as DepositCounterUseCase,
                currencyConverter = (lastProvider as Provider).get() as CurrencyConverter
            )

            // Slot five must yield the Amplitude client from the imported Amplitude Android
            // library. Slot four is cast to DailySentEventsPreference and passed as
            // dailySentEventsMapUseCase.
            2 -> AnalyticsReporterImpl(
                nisyReporter = firstProvider.get() as NisyReporter,
                configEventsProvider = secondProvider.get() as ConfigEventsProvider,
                firebaseAnalyticsManager = thirdProvider.get() as FirebaseAnalyticsManager,
                dailySentEventsMapUseCase = fourthProvider.get() as DailySentEventsPreference,
                amplitude = fifthProvider.get() as Amplitude,
                applicationVersionProvider = (lastProvider as Provider).get() as ApplicationVersionProvider
            )

            // Slot six is cast to PostOnboardingFirstTimeShown, the same type that branch 10 reads
            // from slot five.
            3 -> RegistrationFlowController(
                router = firstProvider.get() as Router,
                screensProvider = secondProvider.get() as ScreensProvider,
                baseRegistrationCallback = thirdProvider.get() as RegistrationCallback,
                isShowUseCaseApi = fourthProvider.get() as ShownFlagUseCase,
                postOnboardingLocalExperiment = fifthProvider.get() as PostOnboardingLocalExperiment,
                postOnboardingFirstTimeShownProvider = (lastProvider as Provider).get() as PostOnboardingFirstTimeShown
            )

            // Slots four, five and six are all cast to TagExperimentTracker, so the casts cannot
            // catch a mix-up between them. The fourth goes to stdZeroDayExperiment, the fifth to
            // stdFirstDayExperiment and the last to stdThirdDayExperiment. Swapping two of those
            // providers swaps the experiments without any error.
            4 -> DayExperimentsLauncher(
                depositCounterUseCase = firstProvider.get() as DepositCounterUseCase,
                appDataRepository = secondProvider.get() as AppDataRepository,
                tradingDefaultsProvider = thirdProvider.get() as TradingDefaultsProvider,
                stdZeroDayExperiment = fourthProvider.get() as TagExperimentTracker,
                stdFirstDayExperiment = fifthProvider.get() as TagExperimentTracker,
                stdThirdDayExperiment = (lastProvider as Provider).get() as TagExperimentTracker
            )

            // Branches 5 to 8 all build FlowConfigExperiment from the same slot layout. They
            // differ only in the type the third provider is cast to: LocalExperiment here, then
            // AlwaysEnabledFlag, HowRobotWorksLocalExperiment and ReRegistrationLocalExperiment. Callers for these selectors must
            // therefore supply a different third binding while the other five stay the same.
            5 -> FlowConfigExperiment(
                context = firstProvider.get() as Context,
                subIdProvider = secondProvider.get() as SubIdProvider,
                localExperiment = thirdProvider.get() as LocalExperiment,
                experimentsProvider = fourthProvider.get() as ExperimentsProviderApi,
                experimentRepository = fifthProvider.get() as ExperimentsSafeRequestsApi,
                reporter = (lastProvider as Provider).get() as ReporterApi
            )

            // Unlike the other three FlowConfigExperiment branches, this one passes slot three as
            // strategyLocalExperiment rather than localExperiment, so it binds a different named
            // parameter of FlowConfigExperiment.
            6 -> FlowConfigExperiment(
                context = firstProvider.get() as Context,
                subIdProvider = secondProvider.get() as SubIdProvider,
                strategyLocalExperiment = thirdProvider.get() as AlwaysEnabledFlag,
                experimentsProvider = fourthProvider.get() as ExperimentsProviderApi,
                experimentRepository = fifthProvider.get() as ExperimentsSafeRequestsApi,
                reporter = (lastProvider as Provider).get() as ReporterApi
            )

            7 -> FlowConfigExperiment(
                context = firstProvider.get() as Context,
                subIdProvider = secondProvider.get() as SubIdProvider,
                localExperiment = thirdProvider.get() as HowRobotWorksLocalExperiment,
                experimentsProvider = fourthProvider.get() as ExperimentsProviderApi,
                experimentRepository = fifthProvider.get() as ExperimentsSafeRequestsApi,
                reporter = (lastProvider as Provider).get() as ReporterApi
            )

            8 -> FlowConfigExperiment(
                context = firstProvider.get() as Context,
                subIdProvider = secondProvider.get() as SubIdProvider,
                localExperiment = thirdProvider.get() as ReRegistrationLocalExperiment,
                experimentsProvider = fourthProvider.get() as ExperimentsProviderApi,
                experimentRepository = fifthProvider.get() as ExperimentsSafeRequestsApi,
                reporter = (lastProvider as Provider).get() as ReporterApi
            )

            // Slots one to three are cast to ConnectivityChecker, AppUpdateCoordinator and
            // StartupCoordinator and passed as the first, second and third launch-step parameters.
            // Their slot order therefore decides which parameter receives each.
            9 -> LaunchAppViewModel(
                launchAppFirstStepUseCaseBase = firstProvider.get() as ConnectivityChecker,
                launchAppSecondStepUseCaseBase = secondProvider.get() as AppUpdateCoordinator,
                launchAppThirdStepUseCaseBase = thirdProvider.get() as StartupCoordinator,
                showAlertDialogUseCase = fourthProvider.get() as ShowAlertDialogUseCase,
                notificationsPermissionUseCase = fifthProvider.get() as NotificationPermissionRequest,
                notificationPermissionAnalyticsUseCase = (lastProvider as Provider).get() as NotificationPermissionAnalyticsUseCase
            )

            // Slot one yields a ViewModelFactory, as in branches 20, 25 and 26. Here slot three is
            // an AppDataRepository rather than a web-view type.
            10 -> PostOnboardingChartFragment(
                viewModelFactory = firstProvider.get() as ViewModelFactory,
                initPostOnboardingLineChartUseCase = secondProvider.get() as ChartInitializer,
                appData = thirdProvider.get() as AppDataRepository,
                clipboardService = fourthProvider.get() as ClipboardService,
                postOnboardingFirstTimeShownProvider = fifthProvider.get() as PostOnboardingFirstTimeShown,
                activityOnBackPressedProvider = (lastProvider as Provider).get() as ActivityOnBackPressedProvider
            )

            // Built by createVariant11 below.
            11 -> TutorialViewModel(
                tutorialCallback = firstProvider.get() as TutorialCallback,
                tutorialData = secondProvider.get() as TutorialData,
                newTutorialData = thirdProvider.get() as NewTutorialData,
                reporter = fourthProvider.get() as ReporterApi,
                tutorialPassedValueUseCaseApi = fifthProvider.get() as TutorialPassedValueUseCaseApi,
                experimentsProviderApi = (lastProvider as Provider).get() as ExperimentsProvider
            )

            // Router is read from slot four here but from slot one in branch 3, while
            // ScreensProvider stays in slot two in both branches.
            12 -> ActivationFlowCoordinator(
                navigator = firstProvider.get() as AppNavigator,
                screensProvider = secondProvider.get() as ScreensProvider,
                depositScreenStarter = thirdProvider.get() as DepositScreenStarter,
                router = fourthProvider.get() as Router,
                reporter = fifthProvider.get() as ReporterApi,
                activationStateProviderApi = (lastProvider as Provider).get() as ActivationStateProvider
            )

            // The deposit page's preloaded web view (its settings customizer, page client, chrome
            // client that injects the recommended deposit, and the deposit URLs).
            13 -> PreloadedWebViewUseCaseImpl(
                context = firstProvider.get() as Context,
                customizeUseCase = secondProvider.get() as CustomizeDepositWebViewUseCase,
                webViewCustomizer = thirdProvider.get() as WebViewCustomizer,
                webViewClient = fourthProvider.get() as DepositWebViewClient,
                webChromeClient = fifthProvider.get() as RecommendedDepositInjector,
                urlsProvider = (lastProvider as Provider).get() as UrlsProvider
            )

            // OneClickStopRobotPreference comes from slot five here and from slot four in branch
            // 17.
            14 -> ScreenL(
                languageListCommon = firstProvider.get() as LanguageListCommon,
                menuA = secondProvider.get() as LastOpenScreenProvider,
                dialogA = thirdProvider.get() as DialogA,
                oneClickDealsPreference = fourthProvider.get() as OneClickDealsPreference,
                oneClickStopRobotPreference = fifthProvider.get() as OneClickStopRobotPreference,
                languageUseCase2 = (lastProvider as Provider).get() as AppLanguageUseCase
            )

            // The last slot must yield an Android Resources object, passed as enResources. Slot
            // one's SchedulerA is passed as callback.
            15 -> AccountSelectionPresenter(
                callback = firstProvider.get() as SchedulerA,
                selectAccountScreenPassedUseCase = secondProvider.get() as SelectAccountScreenPassedUseCase,
                experimentsProviderApi = thirdProvider.get() as ExperimentsProviderApi,
                welcomeChatPassedUseCaseApi = fourthProvider.get() as WelcomeChatPassedUseCaseApi,
                reporter = fifthProvider.get() as ReporterApi,
                enResources = (lastProvider as Provider).get() as Resources
            )

            // Reached through createVariant16. PreferredItemFinder and BetDurationUseCase sit in
            // slots two and five here, as in branches 19 and 24, so those two providers can be
            // shared across the three layouts.
            16 -> TradingSettingsViewModel(
                callbacks = firstProvider.get() as TradingSettingsCallbacks,
                timeSelectionsProvider = secondProvider.get() as PreferredItemFinder,
                tradingAssetsProvider = thirdProvider.get() as TradingAssetSelector,
                currentAssetProvider = fourthProvider.get() as AssetSelectionStateHolder,
                betDurationUseCase = fifthProvider.get() as BetDurationUseCase,
                manualAssetSelectionEnabledUseCase = (lastProvider as Provider).get() as ManualAssetSelectionEnabledUseCase
            )

            // Slot three must yield a RobotTradingViewModel. Slot five must yield an
            // ExperimentsProvider, not the ExperimentsProviderApi that branches 5 to 8 and 15 use.
            17 -> RobotStopConfirmation(
                callbacks = firstProvider.get() as RouterDismissListener,
                createStopConfirmationParamsUseCaseApi = secondProvider.get() as CreateStopConfirmationParamsUseCaseApi,
                robotTrading = thirdProvider.get() as RobotTradingViewModel,
                oneClickStopRobotUseCase = fourthProvider.get() as OneClickStopRobotPreference,
                experimentProviderApi = fifthProvider.get() as ExperimentsProvider,
                profitLimitUseCase = (lastProvider as Provider).get() as ProfitLimitUseCase
            )

            // Reached through createVariant18. This is the only branch that reads ReporterApi from
            // slot one.
            18 -> ScreenP(
                reporter = firstProvider.get() as ReporterApi,
                callbacks = secondProvider.get() as DialogNavigation,
                robotBottomSheetDialogsDataFactory = thirdProvider.get() as RobotBottomSheetDialogsDataFactory,
                instructionListSaveUseCase = fourthProvider.get() as InstructionListSaveUseCase,
                strategiesProvider = fifthProvider.get() as RobotStrategiesViewModel,
                strategySelectionUseCase = (lastProvider as Provider).get() as StrategySelectionProvider
            )

            // Slot four is cast to LocalExperiment, the same type that branch 5 reads from slot
            // three.
            19 -> ScreenQ(
                routerController = firstProvider.get() as RouterController,
                preferredItemFinder = secondProvider.get() as PreferredItemFinder,
                reporterApi = thirdProvider.get() as ReporterApi,
                storageA = fourthProvider.get() as LocalExperiment,
                betDurationUseCase = fifthProvider.get() as BetDurationUseCase,
                settingsProvider = (lastProvider as Provider).get() as TradingSettingsProvider
            )

            // The last slot yields a UrlsProvider, passed as deepLinkA. Branch 13 also reads
            // UrlsProvider from its last slot.
            20 -> NavFragment(
                viewModelFactory = firstProvider.get() as ViewModelFactory,
                knowledgeBaseWebViewFragment = secondProvider.get() as KnowledgeBaseWebViewFragment,
                cancelableCheck = thirdProvider.get() as NonTrackingAlertDialogHandler,
                webViewErrorReporterClient = fourthProvider.get() as WebViewErrorReporterClient,
                baseWebController = fifthProvider.get() as BaseWebController,
                deepLinkA = (lastProvider as Provider).get() as UrlsProvider
            )

            // Slot four yields a WebSocketSessionManager, which is passed as executor. Slot two
            // yields a UserApiService, which is passed as platformHttpService.
            21 -> BalanceChangedSubscriber(
                ourSideHttpService = firstProvider.get() as OurSideHttpService,
                platformHttpService = secondProvider.get() as UserApiService,
                platformHttpFullPathsProvider = thirdProvider.get() as DomainProvider,
                executor = fourthProvider.get() as WebSocketSessionManager,
                wsClientProviderApi = fifthProvider.get() as ClientBuilder,
                webSocketRequestIdProvider = (lastProvider as Provider).get() as WebSocketRequestIdProvider
            )

            22 -> OptionsBalanceSubscriber(
                appData = firstProvider.get() as AppDataRepository,
                userRepository = secondProvider.get() as UserRepository,
                currencyRepository = thirdProvider.get() as CurrencyFetcher,
                assetsRepository = fourthProvider.get() as AssetsRepository,
                currencySignProviderApi = fifthProvider.get() as CurrencySignProvider,
                getBetMinMaxValuesUseCase = (lastProvider as Provider).get() as GetBetMinMaxValuesUseCase
            )

            // Slot four is cast to TradingAssetSelector, which branch 16 reads from slot three.
            23 -> TradingHistoryRepository(
                cacheProvider = firstProvider.get() as TradingHistoryCache,
                remoteProvider = secondProvider.get() as TradingHistoryRemoteProvider,
                appData = thirdProvider.get() as AppDataRepository,
                assetsProvider = fourthProvider.get() as TradingAssetSelector,
                platformChangesListener = fifthProvider.get() as TradingStateHolder,
                accountModeSelectionUseCase = (lastProvider as Provider).get() as AccountModeSelectionUseCase
            )

            // Slot three is the AssetSelectionStateHolder that branch 16 reads from slot four, and
            // slot four must yield ChartStreams.
            24 -> AssetTimeAvailabilityUseCase(
                appData = firstProvider.get() as AppDataRepository,
                timeSelectionsProvider = secondProvider.get() as PreferredItemFinder,
                tradingCurrentAsset = thirdProvider.get() as AssetSelectionStateHolder,
                currentIndicatorProvider = fourthProvider.get() as ChartStreams,
                betDurationUseCase = fifthProvider.get() as BetDurationUseCase,
                assetUseCase = (lastProvider as Provider).get() as AssetUseCase
            )

            // Branches 25 and 26 use the identical slot layout and differ only in the fragment
            // class they build. One provider set can therefore serve either selector.
            25 -> PrivacyPolicyFragment(
                viewModelFactory = firstProvider.get() as ViewModelFactory,
                bindingProvider = secondProvider.get() as FlagsA,
                urlsProvider = thirdProvider.get() as UrlsProvider,
                customWebChromeClient = fourthProvider.get() as CustomWebChromeClient,
                customWebViewClient = fifthProvider.get() as WebViewErrorReporterClient,
                webViewCustomizer = (lastProvider as Provider).get() as WebViewCustomizer
            )

            26 -> TermsAndConditionsFragment(
                viewModelFactory = firstProvider.get() as ViewModelFactory,
                bindingProvider = secondProvider.get() as FlagsA,
                urlsProvider = thirdProvider.get() as UrlsProvider,
                customWebChromeClient = fourthProvider.get() as CustomWebChromeClient,
                customWebViewClient = fifthProvider.get() as WebViewErrorReporterClient,
                webViewCustomizer = (lastProvider as Provider).get() as WebViewCustomizer
            )

            // Slot two must yield a Context, whereas branches 5 to 8 and 13 read Context from slot
            // one.
            27 -> ProfileRefreshUseCase(
                appData = firstProvider.get() as AppDataRepository,
                applicationContext = secondProvider.get() as Context,
                emailUseCase = thirdProvider.get() as EmailUseCase,
                platformIdUseCase = fourthProvider.get() as PlatformIdUseCase,
                userRepository = fifthProvider.get() as UserRepository,
                profileImagePreloader = (lastProvider as Provider).get() as CurrentAvatarUrlFlowSource
            )

            // Slot one is cast to EmptyStub and passed as registerAndLoginParamsUseCase. Slot four
            // must yield a LoginFormState.
            28 -> ContinuationOwner(
                registerAndLoginParamsUseCase = firstProvider.get() as EmptyStub,
                appData = secondProvider.get() as AppDataRepository,
                subIdProvider = thirdProvider.get() as SubIdProvider,
                eventsFlowsProvider = fourthProvider.get() as LoginFormState,
                userRepository = fifthProvider.get() as UserRepository,
                getCountryCodeUseCase = (lastProvider as Provider).get() as CountryIdResolver
            )

            else -> {
                // This cast runs before any slot is asked. If lastProvider is not a
                // ConfigProvider, the branch throws without calling any provider.
                val configProvider: ConfigProvider = lastProvider as ConfigProvider
                // Uses only five slots, so lastProvider is never asked for a value here. Slot
                // five's ApplicationVersionProvider is the type that branch 2 reads from slot six.
                LanguageViewModel(
                    languageCookieManager = firstProvider.get() as LanguageCookieManager,
                    languageList = secondProvider.get() as LanguageListCommon,
                    originProvider = thirdProvider.get() as AppDataChecker,
                    appDataRepository = fourthProvider.get() as AppDataRepository,
                    applicationVersionProvider = fifthProvider.get() as ApplicationVersionProvider
                )
            }
        }
    }

    /**
     * Each factory hard-codes one selector, so callers cannot pair that slot layout with a wrong
     * number. createVariant9 and createVariant16 each declare one slot with a narrower parameter
     * type than Provider.
     */
    companion object {
        /**
         * fourthProvider is declared as ComponentProvider and passed where a Provider is required,
         * so ComponentProvider must be a Provider. Branch 9 casts the value it yields to
         * ShowAlertDialogUseCase.
         */
        fun createVariant9(
            firstProvider: Provider,
            secondProvider: Provider,
            thirdProvider: Provider,
            fourthProvider: ComponentProvider,
            fifthProvider: Provider,
            lastProvider: Provider
        ): ModuleFactory {
            // Resolves to the public constructor that takes six Provider slots. That constructor
            // widens lastProvider and delegates to the private one.
            return ModuleFactory(
                firstProvider, secondProvider, thirdProvider,
                fourthProvider, fifthProvider, lastProvider, 9
            )
        }

        /**
         * For selector 11 the slots in order must yield TutorialCallback, TutorialData,
         * NewTutorialData, ReporterApi, TutorialPassedValueUseCaseApi and ExperimentsProvider.
         */
        fun createVariant11(
            firstProvider: Provider,
            secondProvider: Provider,
            thirdProvider: Provider,
            fourthProvider: Provider,
            fifthProvider: Provider,
            lastProvider: Provider
        ): ModuleFactory {
            return ModuleFactory(
                firstProvider, secondProvider, thirdProvider,
                fourthProvider, fifthProvider, lastProvider, 11
            )
        }

        /**
         * Builds branch 16. fifthProvider must be a ContextHolderB whose get() yields a
         * BetDurationUseCase, or the cast in get() throws.
         */
        fun createVariant16(
            firstProvider: Provider,
            secondProvider: Provider,
            thirdProvider: Provider,
            fourthProvider: Provider,
            fifthProvider: ContextHolderB,
            lastProvider: Provider
        ): ModuleFactory {
            return ModuleFactory(
                firstProvider, secondProvider, thirdProvider,
                fourthProvider, fifthProvider, lastProvider, 16
            )
        }

        /**
         * Builds branch 18, so the slots must yield ReporterApi, DialogNavigation,
         * RobotBottomSheetDialogsDataFactory, InstructionListSaveUseCase, RobotStrategiesViewModel
         * and StrategySelectionProvider, in that order.
         */
        fun createVariant18(
            firstProvider: Provider,
            secondProvider: Provider,
            thirdProvider: Provider,
            fourthProvider: Provider,
            fifthProvider: Provider,
            lastProvider: Provider
        ): ModuleFactory {
            return ModuleFactory(
                firstProvider, secondProvider, thirdProvider,
                fourthProvider, fifthProvider, lastProvider, 18
            )
        }
    }
}
