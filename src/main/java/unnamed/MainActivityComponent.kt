package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.api.core.ActivityStateProvider
import com.api.feature.analytics.reporters.ReporterApi
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The main activity's component (FragmentLambda kind 4 builds it, DependencyActivity reads it as a
 * [TypeRegistryBuilder]): the activity's own bindings, built over the shared core graph ([module],
 * [self]), its modules (the bottom navigation's menu, the activity, two register modules and an
 * executor) and the app's component ([appComponent]), whose providers give the app-wide instances.
 *
 * A provider built with [scoped] gives one instance for the activity's life (the component lives
 * as long as the activity); the view-model providers build a new view model on each call (the
 * view-model store keeps it).
 */
class MainActivityComponent(
    val module: ComponentRegistry,
    val self: ComponentGraph,
    val menuModule: NavigationMenuController,
    private val firstRegisterModule: RegisterModule,
    private val executor: DefaultExecutor,
    private val activityModule: MainActivityModule,
    private val secondRegisterModule: RegisterModule,
) : TypeRegistryBuilder {

    override val appComponent: AppComponent = AppComponentLocator.getComponent(module.context)

    private fun <T> scoped(create: () -> T): Provider<T> = Providers.scoped(Provider { create() })

    // --- The app-wide instances, from the app's component ---

    private fun reporter(): ReporterApi = appComponent.newPasswordTypeUseCaseProvider.get() as ReporterApi

    private fun appData(): AppDataRepository = appComponent.mainScreenProvider.get() as AppDataRepository

    private fun preferences(): PreferencesRepository =
        appComponent.preferencesRepositoryProvider.get() as PreferencesRepository

    private fun experiments(): ExperimentsProvider = appComponent.experimentsProvider.get() as ExperimentsProvider

    private fun eventsFlows(): EventsFlowsProvider = appComponent.eventsFlowsProvider.get() as EventsFlowsProvider

    private fun selectedAccount(): SelectedAccountProvider =
        appComponent.selectedAccountProvider.get() as SelectedAccountProvider

    private fun accountModes(): AccountModeSelectionUseCase =
        appComponent.accountModeSelectionUseCaseProvider.get() as AccountModeSelectionUseCase

    /** The knowledge base (the help centre's refresh and the support feed's values are one sync). */
    private fun knowledgeBase(): KnowledgeBaseSync = appComponent.knowledgeBaseSyncProvider.get() as KnowledgeBaseSync

    private fun showAlertDialogUseCase(): ShowAlertDialogUseCase =
        appComponent.showAlertDialogUseCaseProvider.get() as ShowAlertDialogUseCase

    // --- The activity and its navigation ---

    override val activityProvider: Provider<*> = Provider<Activity> { activityModule.activity }

    /** The router the activity's screens send their navigation commands to. */
    private val router: Provider<Router> = scoped { Router() }

    override val cicerone: Provider<*> = scoped { router.get().let { CiceroneHolder(it, it.navigationQueue) } }

    /** A second name for the activity's router (DependencyActivity keeps it as its dialogManager). */
    override val localRouter: Provider<*> = router

    override val successHandler: Provider<*> = scoped { ActivityOnBackPressedProvider() }

    /** The screens the router navigates to; [viewModelFactory] gives them. */
    @Suppress("UNCHECKED_CAST")
    private val screens: Provider<ScreensProvider> get() = viewModelFactory as Provider<ScreensProvider>

    override val navigator: Provider<*> = scoped {
        ScreenAnimations(
            screens,
            activityModule.activity,
            R.id.container,
            eventsFlows(),
            successHandler.get() as ActivityOnBackPressedProvider,
        )
    }

    /**
     * The activity's view-model factory, which the screens' fragments take: DependencyActivity sets it
     * before it asks for the screens, and the fragments are made on first use after that.
     */
    private fun viewModels(): ViewModelFactory = (activityModule.activity as DeepLinkHost).injector

    /** Whether the post-onboarding shows right after a (re-)registration: one state for the activity's screens. */
    private val postOnboardingFirstTimeShown: Provider<PostOnboardingFirstTimeShown> = scoped { PostOnboardingFirstTimeShown() }

    /** What the start's screens share: the router, the screens, the stub onboarding's passed flag, the post-onboarding's first time. */
    private val onboardingDependencies: Provider<OnboardingDependencies> = scoped {
        OnboardingDependencies(
            router.get(), screens.get(), reporter(), OnboardingPassedPreference(preferences()), postOnboardingFirstTimeShown.get(),
        )
    }

    private fun urls(): UrlsProvider = appComponent.urlsProvider.get() as UrlsProvider

    /** The web pages' controller (abstract with no abstract members in the first commit): the app's data, the pages' language cookie and the app's languages. */
    private fun webController(): WebViewCustomizer =
        object : WebViewCustomizer(appData(), LanguageCookieManager(), appComponent.bidiWrapperProvider.get() as LanguageList) {}

    /** The scripts the legal pages run, fetched by address and kept for the activity. */
    private val webScripts: Provider<WebViewScriptsManager> = scoped { WebViewScriptsManager() }

    /**
     * The fragments built with arguments, by class (the screens are made from them, and the
     * fragment factory restores them); every other fragment is built by its no-argument
     * constructor (ProviderFragmentFactory).
     */
    private val fragmentProviders: Map<Class<out Fragment>, FragmentProvider> = mapOf(
        StubGameFragment::class.java to Provider { StubGameFragment(viewModels(), StubGameLineChartUseCase(), ShowStubSnackbarUseCase()) },
        TargetFragment::class.java to Provider { TargetFragment(viewModels(), stubResults.get()) },
        PostOnboardingFragment::class.java to Provider {
            PostOnboardingFragment(viewModels(), successHandler.get() as ActivityOnBackPressedProvider)
        },
        // The post-onboarding's price chart.
        PostOnboardingChartFragment::class.java to Provider {
            val startTime = ChartStartTimeProviderImpl()
            PostOnboardingChartFragment(
                viewModels(),
                priceLineChart(startTime, DeceleratingChartAutoScroller(startTime)),
                appData(), ClipboardService(activityModule.activity), postOnboardingFirstTimeShown.get(),
                successHandler.get() as ActivityOnBackPressedProvider,
            )
        },
        ProgressFragment::class.java to Provider {
            ProgressFragment(
                viewModels(),
                onboardingDependencies.get(),
                LaunchAppViewBinder(),
                NotificationPermissionRequest(activityModule.activity, AskedForPostNotificationsPreference(preferences())),
            )
        },
        OnboardingFragment::class.java to Provider { OnboardingFragment(viewModels()) },
        LaunchTarget::class.java to Provider { LaunchTarget(viewModels()) },
        SelectHaveAccountFragment::class.java to Provider { SelectHaveAccountFragment(viewModels()) },
        // The legal pages the registration opens (LegalDocumentsNavigator): the site's page in a
        // web view, its page dialogs, its load errors reported.
        TermsAndConditionsFragment::class.java to Provider {
            TermsAndConditionsFragment(
                viewModels(), KnowledgeBaseWebViewFragment(), urls(), AlertDialogWebChromeClient(showAlertDialogUseCase()),
                TermsAndPrivacyWebViewClient(reporter()), webController(),
            )
        },
        PrivacyPolicyFragment::class.java to Provider {
            PrivacyPolicyFragment(
                viewModels(), KnowledgeBaseWebViewFragment(), urls(), AlertDialogWebChromeClient(showAlertDialogUseCase()),
                TermsAndPrivacyWebViewClient(reporter()), webController(),
            )
        },
        TermsAndPrivacyFragment::class.java to Provider {
            TermsAndPrivacyFragment(
                viewModels(), KnowledgeBaseWebViewFragment(), urls(), AlertDialogWebChromeClient(showAlertDialogUseCase()),
                TermsAndPrivacyWebViewClient(reporter()), webScripts.get(), webController(),
            )
        },
        PlatformTermsAndConditionsFragment::class.java to Provider {
            PlatformTermsAndConditionsFragment(
                viewModels(), KnowledgeBaseWebViewFragment(), urls(), AlertDialogPresenter(showAlertDialogUseCase()),
                TermsAndPrivacyWebViewClient(reporter()), webScripts.get(), webController(),
            )
        },
        // The robot screen: its parts put in by the parts registry, the app's robot dialogs channel,
        // its dialogs shown through the alert dialogs and the bottom sheets.
        TradingRobotFragment::class.java to Provider {
            TradingRobotFragment(
                viewModels(), PartRouter(parts.get(), FragmentIfAbsentAdder()), RobotFragmentBinding(), robotDialogs.get(),
                DialogsHolder(showAlertDialogUseCase(), BottomSheetDialogCreator(dialogScreens.get())),
            )
        },
        // The profile the account screen opens (AccountRouter.openProfileEdit): the nickname's edit.
        ProfileEditFragment::class.java to Provider { ProfileEditFragment(viewModels(), ClipboardService(activityModule.activity)) },
        // The account screen: its four parts (main info, balance, settings, logout) put in by the parts registry.
        AccountFragment::class.java to Provider { AccountFragment(viewModels(), FragmentParts(parts.get(), FragmentIfAbsentAdder())) },
        // The identity verification page (the site's verification page in the activity's preloaded
        // web view, its clients, the camera and location permissions, its openings counted).
        AccountVerificationFragment::class.java to Provider {
            val activity = activityModule.activity
            val client = AccountVerificationWebViewClient(urls(), reporter())
            val chrome = AccountVerificationWebChromeClient(activity, activity, showAlertDialogUseCase())
            AccountVerificationFragment(
                urls(), viewModels(), AccountVerificationViewBinder(depositWebView.get(), WebViewAttacher, urls(), client, chrome), client, chrome,
                webScripts.get(), webController(), successHandler.get() as ActivityOnBackPressedProvider, depositWebView.get(),
                CameraPermissionRequest(activity, CameraPermissionPreference(preferences())),
                ActivityPrefsHelper(activity, CameraPermissionPreference(preferences())), VerificationOpenCounterUseCase(preferences()),
            )
        },
        // The VPN help the registration opens (LegalDocumentsNavigator.openVpnInstruction): the
        // instruction's steps from the server, closed through the router.
        // The support screen (ScreenName.SUPPORT): its parts from the parts registry.
        SupportFragment::class.java to Provider { SupportFragment(viewModels(), FragmentParts(parts.get(), FragmentIfAbsentAdder())) },
        // The stories (ScreenName.STORIES) over the activity's stories type.
        StoriesFragment::class.java to Provider { StoriesFragment(viewModels(), storiesType.get()) },
        // The support chat (ScreenName.CHAT): the chat SDK set up for the config's chat widget.
        SupportChatFragment::class.java to Provider {
            com.fensanix.sdk.JivoChatSession.init(activityModule.activity, appData().configState.value?.jivoKey.orEmpty())
            SupportChatFragment(viewModels())
        },
        VpnInstructionScreenFragment::class.java to Provider {
            VpnInstructionScreenFragment(
                VpnInstructionProvider(
                    ActivityContextHolder(activityModule.activity),
                    appComponent.appRepositoryProvider.get() as AppRepository,
                ),
                router.get(),
            )
        },
        // The deposit page (the config's deposit URL in the activity's preloaded web view, given the
        // recommended deposit) and the withdraw page (its form cleared; a link to the deposit page
        // opens the app's).
        DepositFragment::class.java to Provider {
            DepositFragment(
                urls(), viewModels(), PreloadedWebViewHolderView(depositWebView.get(), WebViewAttacher), depositChrome.get(),
                depositClient.get(), webController(), depositWebView.get(), depositController.get(),
            )
        },
        WithdrawWebFragment::class.java to Provider {
            WithdrawWebFragment(
                urls(), viewModels(), KnowledgeBaseWebViewFragment(), WithdrawPageCleaner(urls(), showAlertDialogUseCase(), webScripts.get()),
                NavigateToDepositWebClient(urls(), reporter(), object : NavigateToDepositCallback {
                    override fun goToDeposits() = router.get().navigateTo(screens.get().screen(ScreenName.DEPOSIT.value), false)
                }),
                webScripts.get(), webController(), depositWebView.get(),
            )
        },
        // The forgot-password screen (RegistrationFlowController.openForgetPassword) and the
        // two-factor code screen (openDuoAuth), over the activity's back handler.
        ForgotPasswordFragment::class.java to Provider {
            ForgotPasswordFragment(viewModels(), ForgotPasswordView(), successHandler.get() as ActivityOnBackPressedProvider)
        },
        DuoAuthFragment::class.java to Provider {
            DuoAuthFragment(viewModels(), DuoAuthBindingProvider(), successHandler.get() as ActivityOnBackPressedProvider)
        },
        // The trading history (ScreenName.TRADING_HISTORY): its tabs' pages over the activity's view models.
        TradingHistoryFragment::class.java to Provider { TradingHistoryFragment(viewModels()) },
        // The login screen (ScreenName.LOGIN): its binding, the web sign-in pages (the stand-in: no
        // Google sign-in, never signed in), the title highlighted by the terms' formatter, over the
        // activity's back handler.
        LoginFragment::class.java to Provider {
            val activity = activityModule.activity
            LoginFragment(
                viewModels(), LoginFragmentBinding(), ResourceProvider(activity), SocialLoginWebView(), SocialLoginLoadingUseCase(),
                successHandler.get() as ActivityOnBackPressedProvider, SocialLoginWebView(),
                TermsTextFormatter(ResourceProvider(activity), activity), CaptchaDialogUseCase(),
            )
        },
        // The platform screen (ScreenName.PLATFORM): its chart page and the web platform's page.
        PlatformFragment::class.java to Provider { PlatformFragment(screens.get(), viewModels(), PlatformViewBinder()) },
        // The platform's chart page: its chart's window, its scroller and its price chart over one start time.
        PlatformChartContainerFragment::class.java to Provider {
            val startTime = ChartStartTimeProviderImpl()
            val scroller = DeceleratingChartAutoScroller(startTime)
            val priceChart = priceLineChart(startTime, scroller)
            PlatformChartContainerFragment(
                viewModels(), PlatformChartBindingProvider(), InitLineChartUseCase(priceChart), scroller, priceChart,
            )
        },
        WebViewFragment::class.java to Provider {
            WebViewFragment(
                urls(), viewModels(), PlatformWebViewFragmentView(),
                ActivationFlowCoordinator(navigator.get() as ScreenAnimations, screens.get(), depositScreens.get(), router.get(), reporter(), ActivationStateHolder(appData())),
                ResourceProvider(activityModule.activity), successHandler.get() as ActivityOnBackPressedProvider, eventsFlows(),
                AlertDialogWebChromeClient(showAlertDialogUseCase()), PlatformWebViewClientImpl(reporter()), reporter(), webController(),
            )
        },
        // The language screen (ScreenName.CHANGE_LANGUAGE): the app's languages over the activity's LanguageSyncViewModel.
        ViewModelPresenter::class.java to Provider {
            ViewModelPresenter(
                ChangeLanguageViewCreator(), BindingFactory, ResourcesProvider(activityModule.activity), viewModels(), LanguageCallback(),
                appComponent.loginFormStateProvider.get() as LoginFormState, reporter(),
            )
        },
        // The settings screen (ScreenName.SETTINGS): its view model ScreenL (ModuleFactory 14's inputs) from the screen's own factory.
        OneClickDealsFragment::class.java to Provider {
            OneClickDealsFragment(
                ViewModelFactory(mapOf(ScreenL::class.java to Provider {
                    ScreenL(
                        SupportedEventsProvider(), LastOpenScreenProvider, DialogA(screens.get(), router.get()),
                        OneClickDealsPreference(preferences()), OneClickStopRobotPreference(preferences()),
                        AppLanguageUseCase(AppLanguagePreference(preferences())),
                    )
                })),
            )
        },
        // The indicators summary (unlock) screen (ScreenName.INDICATORS_UNLOCK): the content the robot chart's presenter emits.
        IndicatorsUnlockFragment::class.java to Provider { IndicatorsUnlockFragment(unlockIndicatorsSheet.get()) },
        // The welcome chat (ScreenName.WELCOME_CHAT) over the activity's OnboardingChatViewModel.
        WelcomeChatFragmentBase::class.java to Provider { WelcomeChatFragmentBase(viewModels()) },
        // The registration screen (ScreenName.REGISTRATION, and the start's REGISTRATION_AND_LOGIN:
        // no first-commit class is the combined screen; its registration state is this screen): its
        // binding, the web sign-in pages (the stand-in: no Google sign-in), the consent text by the
        // terms' formatter, over the activity's back handler.
        SocialAuthViewModel::class.java to Provider {
            val activity = activityModule.activity
            SocialAuthViewModel(
                viewModels(), RegistrationFragmentBindingImpl(), ResourceProvider(activity), SocialLoginWebView(),
                SocialLoginLoadingUseCase(), successHandler.get() as ActivityOnBackPressedProvider,
                TermsTextFormatter(ResourceProvider(activity), activity), SocialLoginWebView(),
                object : InitializeCurrenciesGroupViewUseCase(activity) {}, CaptchaDialogUseCase(),
            )
        },
        // The knowledge-base page (ScreenName.KNOWLEDGE_BASE; KnowledgeBaseNavigator opens it with a help article).
        NavFragment::class.java to Provider {
            NavFragment(
                viewModels(), KnowledgeBaseWebViewFragment(), NonTrackingAlertDialogHandler(showAlertDialogUseCase()),
                TermsAndPrivacyWebViewClient(reporter()), webController(), urls(), knowledgeBaseLinks.get(),
            )
        },
        // The account selection (ScreenName.ACCOUNT_SELECTION, the account-selection view model's and the main presenter's):
        // AccountSelectionLambda opens it as this fragment, the robot screen's account-selection part.
        AccountSelectionFragment::class.java to Provider { AccountSelectionFragment(ResourceProvider(activityModule.activity), viewModels()) },
        // The activation screen (ScreenName.ACTIVATION): the registry's four activation parts.
        PartsHostFragment::class.java to Provider { PartsHostFragment(viewModels(), PartsCoordinator(parts.get(), FragmentIfAbsentAdder())) },
    )

    /** The deposit page's chrome client (the recommended deposit put in the page), client and page controller, one each for the activity. */
    private val depositChrome: Provider<DepositWebChromeClient> = scoped {
        RecommendedDepositInjector(urls(), showAlertDialogUseCase(), webScripts.get(), DepositValuesProviderImpl(appData()))
    }
    private val depositClient: Provider<DepositWebViewClient> = scoped { object : DepositWebViewClient(urls(), reporter()) {} }
    private val depositController: Provider<CustomizeDepositWebViewUseCase> = scoped {
        DepositWebController(appData(), webScripts.get(), DepositValuesProviderImpl(appData()), urls(), depositChrome.get())
    }

    /** The deposit page's web view, preloaded for the activity. */
    private val depositWebView: Provider<PreloadedWebViewUseCase> = scoped {
        PreloadedWebViewUseCaseImpl(
            activityModule.activity, depositController.get(), webController(), depositClient.get(), depositChrome.get(), urls(),
        )
    }

    /**
     * The screens the app opens by name ([ScreenName] values: ScreensProvider.screen), by the
     * fragment each is made from: the launch screen, the stub onboarding, the tutorial (its pager
     * LaunchTarget; TutorialFragment is the robot screen's footer part, not the tutorial), the
     * have-an-account question after it.
     */
    private val screenClasses: Map<String, Class<out Fragment>> = mapOf(
        ScreenName.STUB_GAME.value to StubGameFragment::class.java,
        ScreenName.STUB_RESULTS.value to TargetFragment::class.java,
        ScreenName.POST_ONBOARDING.value to PostOnboardingFragment::class.java,
        ScreenName.POST_ONBOARDING_CHART.value to PostOnboardingChartFragment::class.java,
        ScreenName.LAUNCH_APP.value to ProgressFragment::class.java,
        ScreenName.STUB_ONBOARDING.value to OnboardingFragment::class.java,
        ScreenName.TUTORIAL.value to LaunchTarget::class.java,
        ScreenName.SELECT_HAVE_ACCOUNT.value to SelectHaveAccountFragment::class.java,
        ScreenName.ROBOT.value to TradingRobotFragment::class.java,
        ScreenName.ACCOUNT.value to AccountFragment::class.java,
        ScreenName.DEPOSIT.value to DepositFragment::class.java,
        ScreenName.WITHDRAW.value to WithdrawWebFragment::class.java,
        ScreenName.FORGET_PASSWORD.value to ForgotPasswordFragment::class.java,
        ScreenName.DUO_AUTH.value to DuoAuthFragment::class.java,
        ScreenName.TRADING_HISTORY.value to TradingHistoryFragment::class.java,
        ScreenName.ACCOUNT_VERIFICATION.value to AccountVerificationFragment::class.java,
        ScreenName.SUPPORT.value to SupportFragment::class.java,
        ScreenName.CHAT.value to SupportChatFragment::class.java,
        ScreenName.STORIES.value to StoriesFragment::class.java,
        ScreenName.LOGIN.value to LoginFragment::class.java,
        ScreenName.PLATFORM.value to PlatformFragment::class.java,
        ScreenName.CHANGE_LANGUAGE.value to ViewModelPresenter::class.java,
        ScreenName.SETTINGS.value to OneClickDealsFragment::class.java,
        ScreenName.INDICATORS_UNLOCK.value to IndicatorsUnlockFragment::class.java,
        ScreenName.WELCOME_CHAT.value to WelcomeChatFragmentBase::class.java,
        ScreenName.REGISTRATION.value to SocialAuthViewModel::class.java,
        ScreenName.REGISTRATION_AND_LOGIN.value to SocialAuthViewModel::class.java,
        ScreenName.KNOWLEDGE_BASE.value to NavFragment::class.java,
        ScreenName.ACCOUNT_SELECTION.value to AccountSelectionFragment::class.java,
        ScreenName.ACTIVATION.value to PartsHostFragment::class.java,
    )

    /**
     * The app's screens (the activity's screens provider): a screen asked for by name is made on
     * first use from its fragment's provider and kept (ScreensProvider.fragmentScreen).
     */
    override val viewModelFactory: Provider<*> = scoped {
        lateinit var screensProvider: ScreensProviderImpl
        @Suppress("UNCHECKED_CAST")
        screensProvider = ScreensProviderImpl(
            ScreenMap(screenClasses) { name, fragmentClass -> screensProvider.fragmentScreen(name, fragmentClass) },
            fragmentProviders as Map<Class<out Fragment>, Provider<out ScreenFragment>>,
        )
        screensProvider
    }

    /**
     * The dialogs built with arguments, by class: the trading-time sheet (the assets to trade,
     * grouped; the deep links and the asset loading open it), over the activity's view models.
     */
    private val dialogFragmentProviders: Map<Class<out DialogFragment>, FragmentProvider> = mapOf(
        TradingTimeBottomSheet::class.java to Provider {
            TradingTimeBottomSheet(viewModels(), BindingFactory, TradingAssetBindingProvider())
        },
        // The indicator selection sheet (IndicatorsViewModel.showIndicatorsScreen opens it) and
        // the manual configuration sheet its rows' edit buttons open (INDICATOR_MANUAL_CONFIG).
        IndicatorSelectionFragment::class.java to Provider { IndicatorSelectionFragment(viewModels(), BindingFactory) },
        IndicatorManualConfigFragment::class.java to Provider { IndicatorManualConfigFragment(viewModels()) },
        // The indicator details sheet its rows' details buttons open (INDICATOR_DETAILS), its view model from its own factory.
        IndicatorDetailsFragment::class.java to Provider {
            IndicatorDetailsFragment(
                ViewModelFactory(mapOf(IndicatorDetailsViewModel::class.java to Provider {
                    IndicatorDetailsViewModel(indicatorCallbacks.get(), robotIndicatorController.get(), indicatorSelection.get())
                })),
            )
        },
        // The robot strategies' selection sheet (STRATEGY_SELECTION; the strategies part's card opens it)
        // and the instruction list (INSTRUCTION; the strategies part's help opens it, over the saved instruction).
        StrategySelectionFragment::class.java to Provider { StrategySelectionFragment(viewModels()) },
        ProfileFragment::class.java to Provider { ProfileFragment(viewModels(), BindingFactory) },
        // The robot's stop confirmation (STOP_CONFIRMATION, RobotChartPresenter.stopRobotTrading opens it).
        OptionsBottomSheetFragment::class.java to Provider { OptionsBottomSheetFragment(viewModels(), reporter()) },
        // The robot's profit-limit sheet (PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET, RobotTradingNavigator.openProfitLimitWithActivation
        // opens it when the robot reaches its profit limit), over the content the robot prepared.
        ProfitLimitWithActivationDialog::class.java to Provider {
            ProfitLimitWithActivationDialog(
                RouterDismissListener(router.get()),
                appComponent.profitLimitSheetDataProvider.get() as ProfitLimitWithActivationBottomSheetDataProvider,
            )
        },
        // The wins-in-row sheet (WINS_IN_ROW_BOTTOM_SHEET) over the same content.
        ProfitLimitPopupDialog::class.java to Provider {
            ProfitLimitPopupDialog(
                RouterDismissListener(router.get()),
                appComponent.profitLimitSheetDataProvider.get() as ProfitLimitWithActivationBottomSheetDataProvider,
            )
        },
        // The robot's trading-time sheet (TIME_SELECTIONS; the trading options part's time card opens it).
        TimeSettingsFragment::class.java to Provider {
            TimeSettingsFragment(viewModels(), TimeItemResourcesProvider(activityModule.activity), BindingFactory)
        },
    )

    /** The trading-time sheet's view model: the app's asset selector, the sheet closed through the router. */
    override val tradingTimeProvider: Provider<*> = Provider {
        TradingTimeViewModel(
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector,
            RouterDismissListener(router.get()),
            reporter(),
            LocalExperiment(),
            ManualAssetSelectionEnabledUseCase(preferences()),
        )
    }

    /** The dialogs the screens open by class. */
    private val dialogScreens: Provider<DialogFragmentRegistry> = scoped {
        @Suppress("UNCHECKED_CAST")
        DialogFragmentRegistry(dialogFragmentProviders as Map<Class<out DialogFragment>, Provider<out DialogFragment>>)
    }

    /**
     * The screens' parts (the robot's, the activation's, the support's, the account's), each made
     * once by the parts registry from its provider; the sheets they open go through the activity's
     * dialogs.
     */
    private val parts: Provider<PartsFragmentRegistry> = scoped {
        val context = activityModule.activity
        val sheets = BottomSheetDialogCreator(dialogScreens.get())
        val profitLimitBinding = ProfitLimitBindingProvider()
        PartsFragmentRegistry(
            mapOf(
                ActivationStepsFragment::class.java to Provider { ActivationStepsFragment(viewModels(), LocalExperiment()) },
                BigStoriesFragment::class.java to Provider { BigStoriesFragment(viewModels()) },
                StoryViewFragment::class.java to Provider { StoryViewFragment(viewModels()) },
                StateFragment::class.java to Provider { StateFragment(viewModels()) },
                AccountSelectionFragment::class.java to Provider { AccountSelectionFragment(ResourceProvider(context), viewModels()) },
                UnavailableTradingFragment::class.java to Provider { UnavailableTradingFragment(ResourceProvider(context), viewModels()) },
                TutorialFragment::class.java to Provider { TutorialFragment(viewModels()) },
                PartsFragmentEight::class.java to Provider { PartsFragmentEight(viewModels()) },
                ShimmerInvestmentFragment::class.java to Provider { ShimmerInvestmentFragment(viewModels()) },
                // The active robot's investment part: its price chart over its own start time.
                IndicatorChartFragment::class.java to Provider {
                    val startTime = ChartStartTimeProviderImpl()
                    val priceChart = priceLineChart(startTime, DeceleratingChartAutoScroller(startTime))
                    IndicatorChartFragment(viewModels(), InitLineChartUseCase(priceChart), HideChartLocalExperiment(), self.resultBinding.get() as IndicatorChartFactory)
                },
                PartsFragmentEleven::class.java to Provider { PartsFragmentEleven(viewModels()) },
                VpnInstructionFragment::class.java to Provider { VpnInstructionFragment(viewModels()) },
                AmountInputFragment::class.java to Provider { AmountInputFragment(ResourceProvider(context), viewModels()) },
                ProfitLimitFragment::class.java to Provider {
                    ProfitLimitFragment(viewModels(), sheets, profitLimitBinding, ProfitLimitShimmerUseCase(profitLimitBinding))
                },
                AssetLoadingFragment::class.java to Provider { AssetLoadingFragment(viewModels(), sheets) },
                PartsFragmentSixteen::class.java to Provider { PartsFragmentSixteen(ResourceProvider(context), viewModels(), sheets) },
                ChatFragment::class.java to Provider { ChatFragment(viewModels()) },
                PartsFragmentEighteen::class.java to Provider { PartsFragmentEighteen(viewModels()) },
                PageStore::class.java to Provider { PageStore(viewModels()) },
                PartsFragmentTwenty::class.java to Provider { PartsFragmentTwenty(viewModels()) },
                PopularQuestionsFragment::class.java to Provider { PopularQuestionsFragment(viewModels()) },
                // The support screen's issue-categories part, under the name the registry gives it.
                (ContextHolder::class.java as Class<*> as Class<out PartsFragment>) to Provider { IssueCategoriesFragment(viewModels()) },
                StrategyFragment::class.java to Provider { StrategyFragment(viewModels()) },
                ActivationStepFragment::class.java to Provider { ActivationStepFragment(viewModels(), ClipboardService(context)) },
                AccountBalancePartFragment::class.java to Provider { AccountBalancePartFragment(viewModels()) },
                InAppReviewSettingsFragment::class.java to Provider { InAppReviewSettingsFragment(viewModels(), LocalExperiment()) },
                LogoutFragment::class.java to Provider { LogoutFragment(viewModels()) },
            ),
        )
    }

    override val fragmentManager: Provider<*> = scoped {
        ProviderFragmentFactory(fragmentProviders, dialogFragmentProviders)
    }

    override val replaceAddressesFirstPart: Provider<*> = scoped { ActivityResultSender(activityModule.activity) }

    override val navigationCoordinator: Provider<*> = Provider { appComponent.logoutManagerProvider.get() as LogoutManager }

    /** The activity's lifecycle observer: the app's record of the current main activity. */
    override val lifecycleObservers: Provider<*> =
        Provider { appComponent.appScopes.get() as MainActivityProvider }

    /** What a tapped in-app message runs: its link as a deep link, and the Telegram link report. */
    override val routesCallback: Provider<*> = scoped {
        InAppMessageActionHolder(
            setOf(
                DeeplinkHandlerWrapper(ccpaHelper.get() as DeeplinkHandler),
                TelegramLinkClickTracker(reporter()),
            )
        )
    }

    /** The trading panel's bet presenter (the activity's viewFinder). */
    override val keyDeprecationHandler: Provider<*> = scoped {
        BetViewModel(
            activityModule.activity,
            appData(),
            appComponent.timeSelectionsProvider.get() as TimeSelectionsProvider,
            appComponent.tradingStateCoordinatorProvider.get() as TradingStateCoordinator,
            appComponent.robotNotificationManagerProvider.get() as RobotNotificationManager,
            appComponent.panelElement.get() as AppLanguageUseCase,
            appComponent.currencySignProvider.get() as CurrencySignProvider,
        )
    }

    /** Reconnects the trading socket and tells the user while it is down (the activity's pushHandler). */
    override val pushHandlerProvider: Provider<*> = scoped {
        ReconnectPresenter(
            appComponent.robotNotificationManagerProvider.get() as RobotNotificationManager,
            navigator.get() as ScreenAnimations,
            screens.get(),
            appComponent.connectionStatusProvider.get() as ConnectionStatusProvider,
            appData(),
            showAlertDialogUseCase(),
            activityModule.activity,
            appComponent.initializeExecutorUseCaseProvider.get() as InitializeExecutorUseCase,
        )
    }

    // --- Shared by the activity's view models ---

    /** The app's strings in English (the analytics events name screens and buttons in English). */
    private val englishResources: Provider<Resources> = scoped {
        val context: Context = activityModule.activity
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.ENGLISH)
        context.createConfigurationContext(configuration).resources
    }

    private val onboardingRouter: Provider<OnboardingRouter> = scoped {
        SchedulerA(reporter(), router.get(), screens.get(), selectedAccount())
    }

    /**
     * The registration and login flow's parameters (login, e-mail, password, the session the flow
     * gets): one for the activity, shared by the flow's steps and its form.
     */
    private val registerAndLoginParams: Provider<EmptyStub> = scoped { EmptyStub() }

    /** The registration and login form's fields, shared by the screens of that flow. */
    private val registerAndLoginFormState: Provider<RegisterAndLoginFormState> = scoped {
        RegisterAndLoginFormState(registerAndLoginParams.get())
    }

    // --- The view models (DependencyActivity's factory keys) ---

    override val accountSelectionProvider: Provider<*> = Provider {
        AccountSelectionPresenter(
            onboardingRouter.get(),
            SelectAccountScreenPassedUseCase(preferences()),
            experiments(),
            WelcomeChatPassedUseCaseApi(preferences()),
            reporter(),
            englishResources.get(),
        )
    }

    override val activationStepsProvider: Provider<*> = Provider {
        ActivationStepsViewModel(appData(), ActivationStepConfig())
    }

    override val duoAuthProvider: Provider<*> = Provider {
        DuoAuthViewModel(registerAndLoginFormState.get(), RouterHolder(router.get()))
    }

    /**
     * The activity's main view model (LaunchViewModel's key shares this provider, MainActivity's
     * MainActivityViewModel lazy reads it).
     */
    override val entityRegistry: Provider<*> = Provider { MainActivityViewModel(router.get()) }

    override val traderProvider: Provider<*> = Provider {
        TraderViewModel(
            appComponent.loginFormStateProvider.get() as LoginFormState,
            reporter(),
            appComponent.tradingStateCoordinatorProvider.get() as TradingStateCoordinator,
            appComponent.scrollPadding.get() as IsShowUseCase,
            appData(),
        )
    }

    override val renderer2: Provider<*> = Provider { AlertDialogPresenter(showAlertDialogUseCase()) }

    // The view models that take no dependencies.
    override val screenEntryProvider: Provider<*> = Provider { ScreenEntryViewModel() }
    override val rulesProvider: Provider<*> = Provider { RulesViewModel() }
    override val promoProvider: Provider<*> = Provider { PromoViewModel() }
    override val paddingSize: Provider<*> = Provider { LayoutSettingsViewModel() }
    override val pivotCoords: Provider<*> = Provider { SupportFooterItemsProvider() }
    override val kernelSize: Provider<*> = Provider { WithdrawViewModel(appData(), RouterNavigator(router.get())) }
    override val editorProvider: Provider<*> = Provider { DepositViewModel(appData(), RouterNavigator(router.get())) }
    override val inputMapper: Provider<*> = Provider { InputViewModel() }
    override val retryCount: Provider<*> = Provider { RetryViewModel() }
    override val alphaMask: Provider<*> = Provider { OverlayViewModel() }
    override val infoPanel: Provider<*> = Provider { DialogController() }
    override val queueSize: Provider<*> = Provider { QueueViewModel() }
    override val gridColumns: Provider<*> = Provider { GridViewModel() }
    override val betProvider: Provider<*> = Provider {
        val price = ChartPositionDelegate(currentChartPosition.get())
        StubGameViewModel(PointsHistoryLoader(activityModule.activity), appData(),
            BetPlacementController(BalanceUseCase(appData()), ChartPositionUpdater(price)), price, stubResults.get())
    }

    /** The stub game's result, shared by the game and its results screen. */
    private val stubResults: Provider<NavigationState> = scoped { NavigationState(router.get(), screens) }
    override val interpolator: Provider<*> = Provider { AnimationViewModel() }
    override val featureProvider: Provider<*> = Provider {
        PostOnboardingViewModel(
            reporter(), showAlertDialogUseCase(),
            OnboardingFlowHandler(
                router.get(), screens.get(), isShowUseCase(), PostOnboardingPassedUseCase(preferences()), postOnboardingFirstTimeShown.get(),
            ),
            router.get(), screens.get(),
        )
    }
    override val holderCount: Provider<*> = Provider { HolderViewModel() }
    override val pendingTasks: Provider<*> = Provider { PendingTasksViewModel() }
    override val bufferPool: Provider<*> = Provider { CoroutineScope2() }

    /** The support screens' callbacks: a help page opens in the knowledge-base page (the address it loads handed through [knowledgeBaseLinks]). */
    private val knowledgeBaseLinks: Provider<KnowledgeBaseLinkHandler> = scoped { KnowledgeBaseLinkHandler() }
    private val supportCallbacks: Provider<SupportCallbacks> = scoped {
        KnowledgeBaseNavigator(router.get(), screens.get(), dialogScreens.get(), knowledgeBaseLinks.get())
    }

    override val accountSelectionViewModelProvider: Provider<*> = Provider {
        val realAccount = CurrentRealAccountPreference(preferences())
        AccountSelectionViewModel(
            appData(),
            RouterDismissListener(router.get()),
            CaptchaUseCaseSuspend(accountModes(), realAccount),
            realAccount,
            accountModes(),
        )
    }

    override val helpProvider: Provider<*> = Provider {
        HelpCenterViewModel(appData(), experiments(), knowledgeBase(), PostOnboardingLocalExperiment())
    }

    override val supportProvider: Provider<*> = Provider {
        SupportViewModel(
            appData(),
            appComponent.urlsProvider.get() as UrlsProvider,
            knowledgeBase(),
            supportCallbacks.get(),
            reporter(),
        )
    }

    override val xOffset: Provider<*> = Provider { WebViewBridge(appData(), RouterNavigator(router.get())) }

    /**
     * The account verification page (TermsViewModel's key): back through the router, the account's
     * activation state, the permission dialog's texts, the stored camera-permission answer.
     */
    override val termsProvider: Provider<*> = Provider {
        AccountVerificationPermissionWebView(
            appData(),
            RouterNavigator(router.get()),
            showAlertDialogUseCase(),
            ActivationStateHolder(appData()),
            PermissionDialogResProviderApi(),
            reporter(),
            CameraPermissionPreference(preferences()),
        )
    }

    // --- The start: the launch screen's steps and the onboarding ---

    /** The deep-link handler (app-wide: a link waits for the start, then opens; the activity's lifecycleBinder). */
    override val ccpaHelper: Provider<*> = Provider { appComponent.deeplinkHandlerProvider.get() as DeeplinkHandler }

    /** The app's update check over this activity (the store's update flow runs on it). */
    private val updatesManager: Provider<UpdatesManager> = scoped {
        val activity = activityModule.activity
        UpdatesManager(
            activity.applicationContext,
            activity,
            LastAppVersionPreference(preferences()),
            ApplicationVersionProvider(activity.applicationContext),
        )
    }

    /** The start's third step: the session, the first screen's route (StartupCoordinator). */
    private val startupCoordinator: Provider<StartupCoordinator> = scoped {
        StartupCoordinator(
            activityModule.activity.applicationContext,
            appComponent.logoutManagerProvider.get() as LogoutManager,
            appData(),
            appComponent.appDataSourceProvider.get() as AppDataSource,
            reporter(),
            SessionEventReporter(
                appData(), reporter(), updatesManager.get(), ActivationStateHolder(appData()), SentToMarketingIdsUseCase(preferences()),
            ),
            ccpaHelper.get() as DeeplinkHandler,
            @Suppress("UNCHECKED_CAST") (appComponent.appLifecycleListenersProvider.get() as Set<AppLifecycleListener>),
            @Suppress("UNCHECKED_CAST") (appComponent.imagePreloadersProvider.get() as Set<ChartSource>),
            TutorialPassedValueUseCase(preferences()),
            ShownFlagUseCase(preferences()),
            SelectAccountScreenPassedUseCase(preferences()),
            appComponent.getUserUseCaseProvider.get() as GetUserUseCase,
            appComponent.initializeExecutorUseCaseProvider.get() as InitializeExecutorUseCase,
            AllFeaturesEnabled(),
            StubShownUseCase(preferences()),
            appComponent.oneSignalTagsForPushesUseCaseProvider.get() as OneSignalTagsForPushesUseCase,
            appComponent.currencyFetcherProvider.get() as CurrencyFetcher,
            WelcomeChatPassedUseCaseApi(preferences()),
            experiments(),
            PostOnboardingPassedUseCase(preferences()),
            PostOnboardingLocalExperiment(),
        )
    }

    /** The launch screen's view model: the internet check, the update check, then the start's route. */
    override val timeoutMillis: Provider<*> = Provider {
        val activity = activityModule.activity
        val permissionAnalytics = NotificationPermissionAnalyticsUseCase(activity.applicationContext)
        LaunchAppViewModel(
            ConnectivityChecker(
                reporter(),
                AppDataHolder(appComponent.appRepositoryProvider.get() as AppRepository),
                appComponent.activityStateProvider.get() as ActivityStateProvider,
                permissionAnalytics,
            ),
            AppUpdateCoordinator(
                activity.applicationContext,
                updatesManager.get(),
                reporter(),
                appComponent.checkForUpdatesUseCaseProvider.get() as CheckForUpdatesUseCase,
            ),
            startupCoordinator.get(),
            showAlertDialogUseCase(),
            NotificationPermissionRequest(activity, AskedForPostNotificationsPreference(preferences())),
            permissionAnalytics,
        )
    }

    /** The tutorial (the first screen a new user sees). */
    override val normalizedScale: Provider<*> = Provider {
        TutorialViewModel(
            onboardingRouter.get(),
            appComponent.tutorialDataProvider.get() as TutorialData,
            appComponent.newTutorialDataProvider.get() as NewTutorialData,
            reporter(),
            TutorialPassedValueUseCase(preferences()),
            experiments(),
        )
    }

    /** The welcome chat (the re-registration experiment's first screen). */
    override val orderQueue: Provider<*> = Provider {
        OnboardingChatViewModel(
            appComponent.welcomeChatMessagesProvider.get() as MessageDataProvider,
            onboardingRouter.get(),
            WelcomeChatPassedUseCaseApi(preferences()),
            reporter(),
            englishResources.get(),
        )
    }

    /** The stub onboarding's pages (the stub start's screens). */
    override val playlistEntries: Provider<*> = Provider {
        @Suppress("UNCHECKED_CAST")
        OnboardingViewModel(
            appComponent.stubOnboardingItemsProvider.get() as List<StubOnboardingItemData>,
            OnboardingNavigator(screens.get(), router.get(), OnboardingPassedPreference(preferences())),
        )
    }

    /** The account mode's switch (demo or real), its dialog closed through the router. */
    override val eventSink: Provider<*> = Provider {
        AccountModeViewModel(appData(), RouterDismissListener(router.get()), accountModes())
    }

    // --- The trading history and the robot's strategies ---

    /** The app's trading repository (the app component's ScopeKey 12). */
    private fun tradingRepository(): TradingRepository = appComponent.installedAppsScopeProvider.get() as TradingRepository

    /**
     * The trading history (FeedViewModel key): the result sheet's chart over the trading repository,
     * the history's pages over the app's history repository (ModuleFactory 23), the app's trading
     * state, its dialogs closed through the router.
     */
    override val feedProvider: Provider<*> = Provider {
        HistoryViewModel(
            ChartDataLoader(tradingRepository()),
            TradingHistoryPagingUseCase(appComponent.tradingHistoryRepositoryProvider.get() as TradingHistoryRepository, pages = historyPages.get()),
            appComponent.tradingStateHolderProvider.get() as TradingStateHolder,
            RouterDismissListener(router.get()),
        )
    }

    /**
     * The selected account's history pages with their rows' types (TradingHistoryPageLoader): over the app's history
     * repository, the robot's bets and the trade counts (each cached until the trading state changes).
     */
    private val historyPages: Provider<TradingHistoryPageLoader> = scoped {
        val state = appComponent.tradingStateHolderProvider.get() as TradingStateHolder
        TradingHistoryPageLoader(
            appComponent.tradingHistoryRepositoryProvider.get() as TradingHistoryRepository, appData(),
            TradingHistoryStatsProvider(state, appData(), accountModes(), tradingRepository()),
            RobotBetsCache(state, tradingRepository()), accountModes(),
        )
    }

    /** The chosen robot strategy (the stored choice, the experiments), one for the activity's screens. */
    private val strategySelection: Provider<StrategySelectionProvider> = scoped {
        StrategySelectionProvider(preferences(), experiments())
    }

    /**
     * The strategy cards, one for the activity: it starts a collector of the strategies' prices
     * when built, so every screen reads the same one.
     */
    private val robotStrategies: Provider<RobotStrategiesViewModel> = scoped {
        RobotStrategiesViewModel(appData(), appComponent.currencySignProvider.get() as CurrencySignProvider, strategySelection.get())
    }

    /** The strategy selection sheet's view model (StrategySelectionFragment): the cards, the chosen strategy, closed through the router. */
    override val strategySelectionProvider: Provider<*> = Provider {
        StrategySelectionViewModel(RouterDismissListener(router.get()), robotStrategies.get(), strategySelection.get())
    }

    /** The parts' view models the factory keys by their fragments' abstract classes (PartViewModels.kt). */
    override val activationTopStepsProvider: Provider<*> = Provider {
        ActivationTopStepsViewModel(appData(), ActivationStepConfig(), ResourceProvider(activityModule.activity))
    }
    override val activationActionProvider: Provider<*> = Provider { ActivationActionViewModel(appData(), reporter(), depositScreens.get()) }
    override val stepDescriptionProvider: Provider<*> = Provider { StepDescriptionViewModel() }
    override val activationPartsProvider: Provider<*> = Provider { PartsViewModel() }
    /** The platform chart page's view model: the selected account's last trades, the traded asset and its price, its taps' routes. */
    override val platformChartProvider: Provider<*> = Provider {
        PlatformChartViewModel(
            appComponent.tradingHistoryRepositoryProvider.get() as TradingHistoryRepository, appData(), accountModes(),
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector, currentChartPosition.get(), chartLoad.get(),
            appComponent.betDurationUseCaseProvider.get() as BetDurationUseCase,
            PlatformChartNavigation(
                router.get(), screens.get(), dialogScreens.get(), ChartDataLoader(tradingRepository()),
                activityModule.activity as androidx.fragment.app.FragmentActivity, accountModes(),
            ),
        )
    }

    override val tradingOptionsAmountProvider: Provider<*> = Provider {
        val preferences = preferences()
        TradingOptionsAmountViewModel(
            appData(), accountModes(),
            AmountLimitProvider(
                appData(), accountModes(), TradingRealAmountPreference(preferences), DemoAmountUseCase(preferences),
                TradingDefaultsProviderImpl(appData(), accountModes()),
            ),
            TradingRealAmountPreference(preferences), DemoAmountUseCase(preferences),
            appComponent.currencySignProvider.get() as CurrencySignProvider, ResourceProvider(activityModule.activity),
            StartAmountCoordinator(
                AmountLimitProvider(
                    appData(), accountModes(), TradingRealAmountPreference(preferences), DemoAmountUseCase(preferences),
                    TradingDefaultsProviderImpl(appData(), accountModes()),
                ),
                MaxAmountCalculator(appData(), TradingDefaultsProviderImpl(appData(), accountModes()), accountModes()),
                accountModes(), TradingRealAmountPreference(preferences), DemoAmountUseCase(preferences),
            ),
            DialogNavigation(router.get(), dialogScreens.get()),
            appComponent.betDurationUseCaseProvider.get() as BetDurationUseCase,
        )
    }

    /** The robot's trading-time sheet's view model (TimeSettingsFragment): the robot's bet times, the chosen one stored. */
    override val timeSettingsProvider: Provider<*> = Provider {
        TimeSettingsViewModel(
            RouterDismissListener(router.get()), appComponent.timeSelectionsProvider.get() as TimeSelectionsProvider,
            appComponent.betDurationUseCaseProvider.get() as BetDurationUseCase,
        )
    }

    /**
     * The robot's instruction screen (ReporterViewModel key): its dialogs through the router, the
     * trading options' sheet, the instruction list, the strategy cards, the chosen strategy.
     */
    override val reporterProvider: Provider<*> = Provider {
        ScreenP(
            reporter(),
            DialogNavigation(router.get(), dialogScreens.get()),
            RobotBottomSheetDialogsDataFactory(),
            instructionList.get(),
            robotStrategies.get(),
            strategySelection.get(),
        )
    }

    /** The strategy's instruction: its screens through the router, the selected card, the local experiment, the chosen strategy. */
    override val groupHeader: Provider<*> = Provider {
        StrategyInstructionPresenter(
            ScreenRouterBridge(router.get(), screens.get()),
            StrategyHolder(robotStrategies.get()),
            reporter(),
            LocalExperiment(),
            strategySelection.get(),
        )
    }

    /**
     * The login screen's view model (ConnectionViewModel key): the login flow (loginViewModel), its
     * errors in the login error dialog, the e-mail form as the registration form's.
     */
    override val connectionProvider: Provider<*> = Provider {
        LoginScreenViewModel(
            loginViewModel(),
            AuthErrorDialogHandler(showAlertDialogUseCase(), legalDocuments.get(), appData()),
            emailValidation(),
            passwordValidation(),
            CheckboxValidationUseCase(),
            registerUseCase(),
            appData(),
            reporter(),
            legalDocuments.get(),
            ShowErrorUseCase(),
            initializeExecutor(),
            ErrorDialogPresenter(reporter(), showAlertDialogUseCase()),
            SuccessRegisterUseCaseImpl(reporter(), eventsFlows()),
            appEventsHandler.get(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
            ShouldCleanProviderImpl(),
            registrationFlow.get(),
            SavedEmailProvider(),
            registerAndLoginFormState.get(),
        )
    }

    /** The login flow's view model (the login screen's, and the registration form's login step). */
    private fun loginViewModel(): LoginViewModel {
        val params = registerAndLoginParams.get()
        val form = registerAndLoginFormState.get()
        val users = userRepository()
        val addUser = UserRepositoryUseCase(users, appData())
        return LoginViewModel(
            RegisterAndLoginViewModel(params, form, users, appData()),
            DuoAuthRequestUseCaseImpl(params, form, users, appData()),
            ClearDataUseCase2(appData()),
            NewTokenSaver(params, appData()),
            AppDataInitializer(appData(), initializeExecutor()),
            profileRefresh(users),
            addUser,
            UserSessionManager(users, appData(), params, LocalExperiment(), addUser),
            // The trading socket's executor (the one the app's executor start-up use case opens).
            SaveConversionUseCase(appComponent.updateCheckerInteractorProvider.get() as RequestExecutor, appData()),
            sessionAnalytics(TrackingScreen.LOGIN.value, params),
            appEventsHandler.get(),
            AppRepositoryImpl(appComponent.appRepositoryProvider.get() as AppRepository),
            params,
        )
    }

    // --- The registration ---

    /**
     * The legal documents and the VPN help the registration opens (the app's RegistrationCallback):
     * the router, the screens, the activity (the browser is started from it), the site's addresses.
     */
    private val legalDocuments: Provider<RegistrationCallback> = scoped {
        LegalDocumentsNavigator(
            router.get(), screens.get(), reporter(), activityModule.activity, urls(),
        )
    }

    /**
     * The login's last step (goToPlatform): one for the login flow and the auth screens' view models,
     * which receive whose user signed in from it.
     */
    private val appEventsHandler: Provider<AppEventsHandler> = scoped { AppEventsHandler(appData(), eventsFlows()) }

    /** The registration flow's navigation (the registration, the two-factor step, the post-onboarding after it). */
    private val registrationFlow: Provider<RegistrationFlowController> = scoped {
        RegistrationFlowController(
            router.get(), screens.get(), legalDocuments.get(), isShowUseCase(), PostOnboardingLocalExperiment(),
            postOnboardingFirstTimeShown.get(),
        )
    }

    private fun initializeExecutor(): InitializeExecutorUseCase =
        appComponent.initializeExecutorUseCaseProvider.get() as InitializeExecutorUseCase

    private fun userRepository(): UserRepository = appComponent.googlePlayProvider.get() as UserRepository

    /** The signed-in user's profile refresh, the login's and the registration's same step. */
    private fun profileRefresh(users: UserRepository) = ProfileRefreshUseCase(
        appData(),
        activityModule.activity.applicationContext,
        EmailUseCase(preferences()),
        PlatformIdUseCase(preferences()),
        users,
        CurrentAvatarUrlFlowSource(UserAvatarFetcher(users as UserRepository2, appData())),
    )

    /** The analytics of a login or registration ([screen]) over the activity's parameters. */
    private fun sessionAnalytics(screen: String, params: RegisterAndLoginParams) = RegistrationFlow(
        appData(),
        reporter(),
        appComponent.networkInfoProvider.get() as SubIdProvider,
        screen,
        params,
        SessionEventReporter(
            appData(), reporter(), updatesManager.get(), ActivationStateHolder(appData()), SentToMarketingIdsUseCase(preferences()),
        ),
        ActivationStateHolder(appData()),
        appComponent.oneSignalTagsForPushesUseCaseProvider.get() as OneSignalTagsForPushesUseCase,
    )

    /**
     * The registration's steps over the activity's one registration and login parameters: the
     * register request (ContinuationOwner: the form, the sub id, the country id by the platform's
     * countries), then the same session, profile, user and conversion steps the login takes, the
     * analytics of a registration and the registered user property.
     */
    private fun registerUseCase(): RegisterUseCase {
        val params = registerAndLoginParams.get()
        val users = userRepository()
        val subIds = appComponent.networkInfoProvider.get() as SubIdProvider
        val addUser = UserRepositoryUseCase(users, appData())
        val appRepository = appComponent.appRepositoryProvider.get() as AppRepository
        return RegisterUseCaseImpl(
            ContinuationOwner(
                params, appData(), subIds, eventsFlows(), users,
                CountryIdResolver(
                    appData(),
                    appComponent.bidiWrapperProvider.get() as LanguageList,
                    // The platform's HTTP API (RetrofitProvider 1).
                    GetCountriesUseCase(appComponent.deviceDataRepositoryProvider.get() as UserApiService),
                ),
            ),
            ClearDataUseCase2(appData()),
            NewTokenSaver(params, appData()),
            AppDataInitializer(appData(), initializeExecutor()),
            profileRefresh(users),
            addUser,
            UserSessionManager(users, appData(), params, LocalExperiment(), addUser),
            SaveConversionUseCase(appComponent.updateCheckerInteractorProvider.get() as RequestExecutor, appData()),
            sessionAnalytics(TrackingScreen.REGISTRATION.value, params),
            SuccessRegisterUseCaseImpl(reporter(), eventsFlows()),
            AppRepositoryImpl(appRepository),
            params,
        )
    }

    private fun emailValidation(): ValidationUseCase = ValidationUseCase(EmailAddressValidator())

    private fun passwordValidation(): ValidationUseCase = ValidationUseCase(PasswordValidator())

    /** The registration form (RegistrationFormViewModel's key). */
    override val gamePad: Provider<*> = Provider {
        RegistrationFormViewModel(
            emailValidation(),
            passwordValidation(),
            CheckboxValidationUseCase(),
            registerUseCase(),
            appData(),
            reporter(),
            legalDocuments.get(),
            ShowErrorUseCase(),
            initializeExecutor(),
            ErrorDialogPresenter(reporter(), showAlertDialogUseCase()),
            SuccessRegisterUseCaseImpl(reporter(), eventsFlows()),
            appEventsHandler.get(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
            ShouldCleanProviderImpl(),
            registrationFlow.get(),
            SavedEmailProvider(),
        )
    }

    /** The registration and login form (RegistrationController's key): the registration, and the login over the login flow. */
    override val zeroPoint: Provider<*> = Provider {
        RegistrationController(
            emailValidation(),
            passwordValidation(),
            CheckboxValidationUseCase(),
            registerUseCase(),
            appData(),
            reporter(),
            legalDocuments.get(),
            ShouldCleanProviderImpl(),
            SuccessRegisterUseCaseImpl(reporter(), eventsFlows()),
            registrationFlow.get(),
            SavedEmailProvider(),
            ShowErrorUseCase(),
            registerAndLoginFormState.get(),
            appEventsHandler.get(),
            loginViewModel(),
            selectedAccount(),
            AuthErrorDialogHandler(showAlertDialogUseCase(), legalDocuments.get(), appData()),
            ErrorDialogPresenter(reporter(), showAlertDialogUseCase()),
            initializeExecutor(),
            showAlertDialogUseCase(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
        )
    }

    /** The e-mail step (EmailValidationPresenter's key): the address checked, the user looked up, the flow's next screen. */
    override val renderer: Provider<*> = Provider {
        EmailValidationPresenter(
            emailValidation(),
            ShouldCleanProviderImpl(),
            reporter(),
            showAlertDialogUseCase(),
            initializeExecutor(),
            userRepository(),
            registrationFlow.get(),
            experiments(),
        )
    }

    // --- The stories ---

    /**
     * The stories the app shows (the activation stories and the robot tutorial, their pictures, the
     * seen ones stored in the preferences).
     */
    private val storiesRepository: Provider<StoryImageLoader> = scoped {
        StoryImageLoader(StoriesIdsProvider(), seenStories.get(), CoversProvider(), HowRobotWorksLocalExperiment())
    }

    /** The stories seen (their ids stored in the preferences): the repository reads them, the pager adds to them. */
    private val seenStories: Provider<StrategyPreferencesHolder> = scoped { StrategyPreferencesHolder(preferences()) }

    /** Where the stories were opened from: the screen opening them sets it, the stories' events report it. */
    private val storiesOpenPoint: Provider<OpenPointProvider> = scoped { OpenPointProvider() }

    /** Which stories the screen shows, one for the activity. */
    private val storiesType: Provider<StoriesTypeProviderApi> = scoped { StoriesTypeProvider() }

    /** The stories' events to the analytics, from the open point. */
    private val storiesCallbacks: Provider<StoriesCallbacks> = scoped { StoriesReporter(reporter(), storiesOpenPoint.get()) }

    /** The stories' pager: one for the activity's stories screens (the screen and its slides page the same stories). */
    private val storiesPager: Provider<StoriesViewModel> = scoped {
        StoriesViewModel(
            storiesCallbacks.get(), storiesRepository.get(), storiesType.get(), seenStories.get(),
        )
    }

    override val optionsMap: Provider<*> = Provider {
        StoriesDependencies(
            router.get(), screens.get(), storiesType.get(), storiesPager.get(), storiesRepository.get(), reporter(),
            storiesOpenPoint.get(),
        )
    }

    override val storiesProvider: Provider<*> = Provider {
        BigStoriesViewModel(storiesCallbacks.get(), storiesPager.get(), storiesRepository.get(), storiesType.get())
    }

    override val storyItemProvider: Provider<*> = Provider { StoryItemHolder(storiesPager.get()) }

    // --- The support part, the account card's activation steps, the robot's screens ---

    /**
     * The support screen's FAQ part (SupportFaqViewModel key): the support callbacks, the app data, the
     * FAQ list (DepositValuesManager over the activity's resources, the config's recommended deposit
     * for the user's currency and the not-our-account experiment), the reporter, the help sheet's data.
     */
    override val jobQueue: Provider<*> = Provider {
        SupportFaqViewModel(
            supportCallbacks.get(),
            appData(),
            DepositValuesManager(activityModule.activity, appData(), DepositValuesProviderImpl(appData()), LocalExperiment()),
            reporter(),
            SupportBottomSheetDataProvider(),
        )
    }
    /**
     * The account card's activation steps (ActivationPresenter, OutlineColor key): the app data, the
     * account screens' callbacks, the reporter, the steps (ScopeOwner: the card's slots over the
     * config, the deposit values as the FAQ's, the platform's app check), the activation state.
     */
    override val outlineColor: Provider<*> = Provider {
        val activity = activityModule.activity
        ActivationPresenter(
            appData(),
            accountCallbacks.get(),
            reporter(),
            ActivationStepSlots(
                activity,
                appData(),
                DepositValuesManager(activity, appData(), DepositValuesProviderImpl(appData()), LocalExperiment()),
                appInstallChecker.get(),
            ),
            ActivationStateHolder(appData()),
        )
    }
    /** The chart's asset: the traded one (the chart history and the chart's loading read it). */
    private val chartAsset: Provider<ChartAssetProvider> = scoped {
        SelectedAssetChartProvider(appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector)
    }

    /** The chart's newest candle ids, one for the activity's charts (the history and the chart's loading share them). */
    private val lastCandleIds: Provider<LastCandleIdProvider> = scoped { LastCandleIdProvider() }

    /**
     * The robot chart's history (ChartHistoryRepository, one for the activity's robot screens): the
     * app data, the live candles' subscription (BetHistoryLoader over the trading repository, the
     * core component's candle history and the traded asset), its unsubscription, the candle history,
     * the chart's candle cache, the newest candle id, the chart's asset (the traded one).
     */
    private val chartHistory: Provider<ChartHistoryRepository> = scoped {
        val assets = appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector
        val history = module.settings.get() as HistoryDataSource
        ChartHistoryRepository(
            appData(),
            BetHistoryLoader(tradingRepository(), history, appData(), assets),
            TradingRepositoryHolder(tradingRepository()),
            history,
            cachedCandles.get(),
            lastCandleIds.get(),
            chartAsset.get(),
        )
    }

    /** The robot's investment progress over the live chart position, one for the activity's robot screens. */
    private val investmentProgress: Provider<InvestmentProgressApi> = scoped {
        InvestmentProgressApi(
            appComponent.robotTradingProvider.get() as RobotTrading, currentChartPosition.get(), ProgressRepository(),
        )
    }

    /**
     * The robot's investment state (RobotTradingInitializer, one for the activity's robot screens: it
     * starts loading when built): the app's robot, its progress over the live chart position, the
     * chart history, the current-investment experiment's toggle.
     */
    private val robotTradingInitializer: Provider<RobotTradingInitializer> = scoped {
        RobotTradingInitializer(
            appComponent.robotTradingProvider.get() as RobotTrading,
            investmentProgress.get(),
            chartHistory.get(),
            ExperimentToggle(LocalExperiment()),
        )
    }

    /**
     * The robot screen's state (RobotTradingStateViewModel, StateMachineViewModel key): the app data,
     * the traded assets, the logout, the trading options (the bet's time and asset), the app's robot,
     * the robot screen's panels and account choice, the deep links, the common views' controller
     * (RobotViewModel over the investment state), the review dialog's parts, the robot banner, the
     * app's events, the indicator in use, the reporter.
     */
    override val stateMachine: Provider<*> = Provider {
        val robotTrading = appComponent.robotTradingProvider.get() as RobotTrading
        RobotTradingStateViewModel(
            appData(),
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector,
            logoutManager(),
            TimeSelectionsViewModel(
                appComponent.timeSelectionsProvider.get() as TimeSelectionsProvider,
                appComponent.assetSelectionStateHolderProvider.get() as AssetSelectionStateHolder,
            ),
            robotTrading,
            robotScreenState.get(),
            accountSelectionEnabled.get(),
            ccpaHelper.get() as DeeplinkHandler,
            RobotViewModel(
                appData(), robotScreenState.get(), robotTrading, robotBanner.get(), experiments(),
                robotTradingInitializer.get(), isShowUseCase(),
            ),
            ActivityContext(
                WinCounterViewModel(preferences(), appData(), accountModes(), LocalExperiment()),
                ReviewDialogPolicy(preferences(), CloseDateProvider(preferences())),
                LocalExperiment(),
                showAlertDialogUseCase(),
                PackageNameProvider2(activityModule.activity.applicationContext),
                navigationDependencies.get(),
                EventManager(reporter()),
                AppRatingProvider(preferences()),
            ),
            robotBanner.get(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
            appComponent.chartStreamsProvider.get() as ChartStreams,
            reporter(),
        )
    }
    /** The trade panel (the app's trader). */
    private fun trader(): TradingPanelViewModel = appComponent.tradingStateCoordinatorProvider.get() as TradingPanelViewModel

    /** The chart's bet source over the trader's bets, one for the activity's charts. */
    private val chartBets: Provider<BetController> = scoped { BetController(trader(), appData()) }

    /**
     * A price chart's use cases over [startTime] (the price line's style; the bet's markers from the
     * graph's default data sets, as its bet highlighter takes them: the line style gives no UP, DOWN
     * or END set; no indicator limits), scrolled by [scroller].
     */
    private fun priceLineChart(startTime: ChartStartTimeProviderImpl, scroller: DeceleratingChartAutoScroller): ChartInitializer {
        val style = LineChartStyle(activityModule.activity)
        val betMarkers = BetHighlighter(self.rootProvider.get() as ChartDataFactory, startTime)
        return ChartInitializer(startTime, LineChartEntryUpdater(style, startTime), betMarkers, scroller, object : AddLimitsOnChartUseCase {})
    }

    /** The live chart's load (the traded asset's history and live price), one for the activity's charts: the robot's and the platform page's. */
    private val chartLoad: Provider<ChartViewModel> = scoped {
        ChartViewModel(
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector, trader(), appData(), chartAsset.get(),
            currentChartPosition.get(), chartHistory.get(), lastCandleIds.get(), chartBets.get(),
        )
    }

    /** The indicators' unlock sheet's content, one for the activity (the chart presenter fills it). */
    private val unlockIndicatorsSheet: Provider<UnlockIndicatorsBottomSheetDataProvider> = scoped {
        UnlockIndicatorsBottomSheetDataProvider()
    }

    /**
     * The robot's chart (RobotChartPresenter, WindowHandle key), its 33 inputs in ServiceProvider2's
     * order: the robot's dialogs, the deposit and indicator screens, the app's robot, the app data,
     * the reporter, the chart's loading (ChartViewModel over the trader, the chart's asset, position,
     * history, candle ids and bets), the unlock sheet, the indicator pictures, the indicator in use,
     * the strategies, the chart position and the Bollinger chart's, the bets, the history, the candle
     * cache, the investment's progress and state, the limits, the direction, the investment's
     * asset/profit/amount (RobotInvestmentSources), the balance, the shown flags, the strategy
     * choice, the one-click stop, the experiments, the indicator chart's position, the core graph's
     * chart-entry mapper, the drawn indicator, the stochastic and MACD positions, the chart's start
     * time (the core graph's).
     */
    override val windowHandle: Provider<*> = Provider {
        val robotTrading = appComponent.robotTradingProvider.get() as RobotTrading
        val chartStreams = appComponent.chartStreamsProvider.get() as ChartStreams
        val investments = RobotInvestmentSources(
            robotTrading, accountModes(), appComponent.currencySignProvider.get() as CurrencySignProvider,
        )
        RobotChartPresenter(
            robotDialogs.get(),
            DepositScreensHolder(depositScreens.get(), reporter(), dialogScreens.get(), screens.get(), router.get()),
            robotTrading,
            appData(),
            reporter(),
            chartLoad.get(),
            unlockIndicatorsSheet.get(),
            IndicatorChartSource(),
            chartStreams,
            robotStrategies.get(),
            currentChartPosition.get(),
            BBChartPosition(cachedCandles.get()),
            chartBets.get(),
            chartHistory.get(),
            cachedCandles.get(),
            investmentProgress.get(),
            robotTradingInitializer.get(),
            TradingSettingsProvider(
                appData(), TradingDefaultsProviderImpl(appData(), accountModes()), accountModes(), profitLimit.get(), lossLimit.get(),
            ),
            RobotProgressFlow(robotTrading, investmentProgress.get()),
            investments,
            investments,
            investments,
            CurrencySignStateHolder(appData(), accountModes(), appComponent.currencySignProvider.get() as CurrencySignProvider),
            isShowUseCase(),
            strategySelection.get(),
            OneClickStopRobotPreference(preferences()),
            experiments(),
            IndicatorChartPosition(cachedCandles.get(), robotTrading),
            self.pageLoaderCounter.get() as ChartEntryMapper,
            CurrentGraphicIndicatorProvider(chartStreams, activityModule.activity),
            SmoothingCandlesProvider(cachedCandles.get()),
            SmoothCandlesProvider(cachedCandles.get()),
            self.lazyProvider.get() as ChartStartTimeProviderImpl,
        )
    }

    /** The strategy instruction's list, one for the activity (the instruction screens save and read it). */
    private val instructionList: Provider<InstructionListSaveUseCase> = scoped { InstructionListSaveUseCase() }

    /** The instruction list's save step (its screen closes through the router). */
    override val instructionListProvider: Provider<*> = Provider {
        InstructionListSavePresenter(RouterDismissListener(router.get()), instructionList.get())
    }

    /** The countries' list loaded ahead of the registration's country field. */
    override val menuItems: Provider<*> = Provider {
        MenuViewModel(CountryListPreloader(appComponent.appRepositoryProvider.get() as AppRepository), eventsFlows())
    }

    // --- The account screens' callbacks (FlowPresenter) and the view models over them ---

    private fun logoutManager(): LogoutManager = appComponent.logoutManagerProvider.get() as LogoutManager

    private fun isShowUseCase(): IsShowUseCase = appComponent.scrollPadding.get() as IsShowUseCase

    /** Whether the trading platform's own app is installed (the deposit and withdraw pages check it). */
    private val appInstallChecker: Provider<AppInstallChecker> = scoped {
        AppInstallChecker(activityModule.activity.packageManager, appData())
    }

    /** The deposit page's opening and its visits' times. */
    private val depositScreens: Provider<DepositScreenStarter> = scoped {
        val activity = activityModule.activity
        DepositScreenTimeTracker(
            activity.packageManager, activity, appData(), screens.get(), router.get(), reporter(), isShowUseCase(),
            appInstallChecker.get(),
        )
    }

    /**
     * What the app's deep-link executors navigate with while this activity is the main one (the
     * app graph's ActivityDeeplinkCallbacks reads it): its router, screens and dialog screens, the
     * activation state, the deposit screens' opening.
     */
    val deeplinkCallbacks: Provider<DeeplinkManagerCallbacks> = scoped {
        DeeplinkNavigator(router.get(), screens.get(), dialogScreens.get(), ActivationStateHolder(appData()), depositScreens.get())
    }

    /** The withdraw page's opening. */
    private val withdrawScreens: Provider<WithdrawScreenNavigator> = scoped {
        val activity = activityModule.activity
        WithdrawScreenNavigator(
            activity.packageManager, activity, appData(), screens.get(), router.get(), reporter(), isShowUseCase(),
            appInstallChecker.get(),
        )
    }

    /**
     * The profile's verification screen starter: the chat screen once the platform was shown, the
     * platform's app (or its install page) before.
     */
    private val verificationScreens: Provider<ShowValueRedirector> = scoped {
        val activity = activityModule.activity
        ShowValueRedirector(
            activity.packageManager, activity, appData(), screens.get(), router.get(), reporter(), isShowUseCase(),
            appInstallChecker.get(),
        )
    }

    /** The nickname's edit (NicknamePresenter's key): saved through the user repository, the activation state the app data's. */
    override val mixer: Provider<*> = Provider {
        NicknamePresenter(
            appData(),
            AccountVerificationTracker(verificationScreens.get(), reporter()),
            SaveNicknameUseCase(userRepository(), appData()),
            HandleNicknameChangeUseCase(),
            ShowErrorUseCase(),
            reporter(),
            ActivationStateHolder(appData()),
        )
    }

    /**
     * The live chart's position (its latest time and price, eased a tenth of the way toward each new
     * target per sample) over the chart's candle cache: one for the activity's chart screens.
     */
    private val currentChartPosition: Provider<ChartPosition> = scoped { CandleRateSmoother(cachedCandles.get()) }

    /** The live chart's candle cache, one for the activity's charts (its position and its history read the same). */
    private val cachedCandles: Provider<QueuePair> = scoped { QueuePair() }

    /** The post-onboarding's demo chart (ExportViewModel's key): the points history played through a tracker over the live chart position. */
    override val helperBundle: Provider<*> = Provider {
        val history = PointsHistoryLoader(activityModule.activity)
        ExportViewModel(
            history,
            ChartPositionTracker(currentChartPosition.get(), history),
            OnboardingFlowHandler(
                router.get(), screens.get(), isShowUseCase(), PostOnboardingPassedUseCase(preferences()),
                postOnboardingFirstTimeShown.get(),
            ),
            showAlertDialogUseCase(),
            reporter(),
            postOnboardingFirstTimeShown.get(),
            appData(),
            successHandler.get() as ActivityOnBackPressedProvider,
        )
    }

    /** The way from a screen into the support chat (its users call none of its members): one for the activity. */
    private val screenToChatTransition: Provider<ScreenToChatTransitionProvider> = scoped {
        object : ScreenToChatTransitionProvider {}
    }

    /** The account screens' callbacks: the activation screen, the logout. */
    private val accountCallbacks: Provider<FlowPresenterContract> = scoped {
        FlowPresenter(
            router.get(), screens.get(), depositScreens.get(), withdrawScreens.get(), reporter(), appData(), logoutManager(),
            eventsFlows(), screenToChatTransition.get(),
        )
    }

    override val borderWidth: Provider<*> = Provider { DepositCollector(accountCallbacks.get(), showAlertDialogUseCase()) }

    /**
     * The platform screen's choice (the web platform, or the prompt to open or download the
     * platform's app): the deposit page, the pages' language cookie, the deep links, the logout.
     */
    override val hoverState: Provider<*> = Provider {
        DepositScreenVisibilityUseCase(
            depositScreens.get(),
            appData(),
            eventsFlows(),
            LanguageCookieManager(),
            SupportedEventsProvider(),
            reporter(),
            ccpaHelper.get() as DeeplinkHandler,
            logoutManager(),
            appComponent.robotIndicatorProviderProvider.get() as RobotIndicatorProvider,
            showAlertDialogUseCase(),
            ShownFlagUseCase(preferences()),
            EmailUseCase(preferences()),
            accountModes(),
            appComponent.appRepositoryProvider.get() as AppRepository,
        )
    }

    override val messagesProvider: Provider<*> = Provider {
        AccountAlertPresenter(appData(), accountCallbacks.get(), showAlertDialogUseCase())
    }

    override val yearValue: Provider<*> = Provider { ChatTransitionLauncher(reporter(), screenToChatTransition.get()) }

    /** The dispatchers the chat's stores run on (SchedulerProvider's own: IO, Default, Main). */
    private val schedulers: SchedulerProvider = object : SchedulerProvider {}

    /** The chat's stored ids (client, device, push token) in the app's preferences. */
    private val chatStorage: Provider<ChatStorage> = scoped { ChatStorage(activityModule.activity.applicationContext) }

    override val profileProvider: Provider<*> = Provider { ProfileViewModel(schedulers, chatStorage.get()) }

    /** The account screen's actions: the callbacks, the rate-us dialog, the store page of the app, its events. */
    override val primaryColor: Provider<*> = Provider {
        AccountRouter(
            accountCallbacks.get(),
            showAlertDialogUseCase(),
            PackageNameProvider2(activityModule.activity.applicationContext),
            EventManager(reporter()),
            AppRatingProvider(preferences()),
        )
    }

    /** The language screen: the app's languages (the supported ones, in their order), the app's language as the form state keeps it. */
    override val assetPool: Provider<*> = Provider {
        LanguageSyncViewModel(
            SupportedEventsProvider(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
            appComponent.appRepositoryProvider.get() as AppRepository,
        )
    }

    /** The trading settings' callbacks (its screen calls none of their members): one for the activity. */
    private val tradingSettingsCallbacks: Provider<TradingSettingsCallbacks> = scoped { object : TradingSettingsCallbacks {} }

    /** The trading settings (the asset, the bet's time, the manual asset choice), over the trade panel's app-wide state. */
    override val marginInsets: Provider<*> = Provider {
        TradingSettingsViewModel(
            tradingSettingsCallbacks.get(),
            appComponent.timeSelectionsProvider.get() as TimeSelectionsProvider,
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector,
            appComponent.assetSelectionStateHolderProvider.get() as AssetSelectionStateHolder,
            appComponent.betDurationUseCaseProvider.get() as BetDurationUseCase,
            ManualAssetSelectionEnabledUseCase(preferences()),
        )
    }

    /** The support chat: its screens' callbacks, the app's support messages and chat session, the way into it. */
    override val listAdapter: Provider<*> = Provider {
        SupportChatViewModel(
            supportCallbacks.get(),
            appComponent.supportMessagesDataMapManagerProvider.get() as SupportMessagesDataMapManager,
            appComponent.chatInitializerProvider.get() as ChatInitializer,
            experiments(),
            screenToChatTransition.get(),
        )
    }

    /** The robot's indicator in the details (the indicators list and its details screen read one). */
    private val robotIndicatorController: Provider<RobotIndicatorController> = scoped {
        RobotIndicatorController(appComponent.robotIndicatorProviderProvider.get() as RobotIndicatorProvider, experiments())
    }

    /** What the indicator screens open: their dialogs and screens. */
    private val indicatorCallbacks: Provider<IndicatorCallbacks> = scoped {
        IndicatorCallbacks(dialogScreens.get(), router.get(), screens.get())
    }

    /** The indicator selection (the pick and its events), one for the activity: the list's and the details' picks go through it. */
    private val indicatorSelection: Provider<IndicatorViewModel> = scoped { IndicatorViewModel(appData(), RsiIndicatorState(preferences())) }

    /** The indicators list: its dialogs and screens, the robot's indicator, the stored RSI settings. */
    override val feedUrl: Provider<*> = Provider {
        val rsiIndicatorState = RsiIndicatorState(preferences())
        IndicatorsPresenter(
            indicatorCallbacks.get(),
            robotIndicatorController.get(),
            appComponent.tradingAssetSelectorProvider.get() as TradingAssetSelector,
            rsiIndicatorState,
            reporter(),
            indicatorSelection.get(),
            experiments(),
        )
    }

    /** The indicator screen's state: the indicator in use (the trade panel's chart streams), the robot's indicators. */
    override val nextToken: Provider<*> = Provider {
        IndicatorsViewModel(
            appComponent.chartStreamsProvider.get() as ChartStreams,
            appComponent.robotIndicatorProviderProvider.get() as RobotIndicatorProvider,
            indicatorCallbacks.get(),
            reporter(),
        )
    }

    // --- The robot's screen ---

    /** The robot screen's state (its panels), one for the activity's robot screens. */
    private val robotScreenState: Provider<RobotScreenStateProvider> = scoped { RobotScreenStateProvider() }

    /** Whether the account choice is open from the robot screen, one for the activity's robot screens. */
    private val accountSelectionEnabled: Provider<AccountSelectionProvider> = scoped { AccountSelectionProvider() }

    /** What the robot screens open: the dialogs, the screens, the chat. */
    private val navigationDependencies: Provider<NavigationDependencies> = scoped {
        NavigationDependencies(dialogScreens.get(), router.get(), screens.get(), screenToChatTransition.get())
    }

    /** The robot screen's trading: the app's robot, its account choice (closed through the router), its one-click deals. */
    override val userAgent: Provider<*> = Provider {
        RobotTradingPanelViewModel(
            appComponent.robotTradingProvider.get() as RobotTrading,
            appData(),
            reporter(),
            RouterDismissListener(router.get()),
            robotScreenState.get(),
            accountSelectionEnabled.get(),
            navigationDependencies.get(),
            accountModes(),
            OneClickDealsPreference(preferences()),
        )
    }

    /**
     * The robot's profit limit (its switch and the real and demo limits over the stored
     * preferences), one for the activity's robot screens: it follows the app data's switch for as
     * long as it lives.
     */
    private val profitLimit: Provider<ProfitLimitUseCase> = scoped {
        ProfitLimitUseCase(preferences(), IsEnabledKeyApi(), RealValueKeyApi(), MaximumDemoBalanceKey(), appData())
    }


    /**
     * The robot's loss limit (its switch and the real and demo limits over the stored preferences),
     * one for the activity's robot screens, as [profitLimit] is for the profit limit.
     */
    private val lossLimit: Provider<LossLimitUseCase> = scoped {
        LossLimitUseCase(preferences(), RealTingKeyApi(), RealTingKeyReal(), RealTingKeyDemo())
    }

    /**
     * The robot screens' dialog requests (the limits popup's "setting locked" dialog): the app's
     * channel, the one the app's robot (RobotTrading) sends its own to. Nothing in the build reads
     * one yet: the requests wait in it.
     */
    @Suppress("UNCHECKED_CAST")
    private val robotDialogs: Provider<EventChannel<RobotDialogEvent>> =
        Provider { appComponent.robotDialogsProvider.get() as EventChannel<RobotDialogEvent> }

    /**
     * The profit/loss limits popup (QuotaViewModel key): the screens it opens (router, screens,
     * dialogs), the app's event flows and data, the reporter, the robot's dialog channel, the
     * bottom sheets' data, the current account's deal limits (TradingDefaultsProviderImpl over the
     * app data and account mode, as the app graph builds it), the two local experiments, the account
     * mode, the robot's profit and loss limits.
     */
    override val quotaLimit: Provider<*> = Provider {
        LossProfitLimitPopupViewModel(
            ScreenNavigator(router.get(), screens.get(), dialogScreens.get()),
            eventsFlows(),
            appData(),
            reporter(),
            robotDialogs.get(),
            RobotBottomSheetDialogsDataFactory(),
            ViewPagerBottomSheetDataProvider(),
            RiskManagementChangeUseCaseApi(),
            TradingDefaultsProviderImpl(appData(), accountModes()),
            LocalExperiment(),
            LossProfitLimitPopupExperiment(),
            accountModes(),
            profitLimit.get(),
            lossLimit.get(),
        )
    }

    /**
     * The robot's stop confirmation (as the graph's ModuleFactory 17 builds it): closed through the
     * router, the stop dialog's content, the app's robot, the one-click stop choice, the
     * experiments, the profit limit.
     */
    override val handlerQueue: Provider<*> = Provider {
        RobotStopConfirmation(
            RouterDismissListener(router.get()),
            CreateStopConfirmationParamsUseCase(),
            appComponent.robotTradingProvider.get() as RobotTrading,
            OneClickStopRobotPreference(preferences()),
            experiments(),
            profitLimit.get(),
        )
    }

    /** The robot banner's state (shown until the user opens it), one for the activity's robot screens. */
    private val robotBanner: Provider<RobotBannerViewModel> = scoped { RobotBannerViewModel(preferences(), experiments()) }

    /**
     * The robot screen (DataSourceViewModel key): the app data, the robot screen's panels and
     * account choice, the account model over the app data and account mode, the currency sign,
     * the app's robot, the robot banner.
     */
    override val dataSource: Provider<*> = Provider {
        RobotScreenViewModel(
            appData(),
            RobotScreenCallback(),
            robotScreenState.get(),
            accountSelectionEnabled.get(),
            AccountModelProviderApi(appData(), accountModes()),
            accountModes(),
            appComponent.currencySignProvider.get() as CurrencySignProvider,
            appComponent.robotTradingProvider.get() as RobotTrading,
            robotBanner.get(),
        )
    }

    /**
     * The manual indicator configuration's state (its indicator and parameters), one for the
     * activity, over the app's indicators (the robot's indicator catalogue's set); its indicator
     * is the one in use (the stored pick), as the robot's state reads the configuration.
     */
    private val manualIndicatorConfig: Provider<IndicatorManualConfigProvider> = scoped {
        IndicatorManualConfigProvider((appComponent.robotIndicatorProviderProvider.get() as RobotIndicatorProvider).indicators).also { config ->
            activityModule.activity.lifecycleScope.launch {
                RsiIndicatorState(preferences()).observeState().collect { config.indicatorState.value = it }
            }
        }
    }

    /** The manual indicator configuration's sheet (IndicatorManualConfigViewModel): closed through the router, the config's state, the app's events, the field check. */
    override val flowProvider: Provider<*> = Provider {
        IndicatorManualConfigViewModel(
            RouterDismissListener(router.get()),
            manualIndicatorConfig.get(),
            appComponent.loginFormStateProvider.get() as LoginFormState,
            IndicatorFieldValidator(),
        )
    }
}

/**
 * The account card's activation steps (ActivationPresenter's ScopeOwner): the card's slots read
 * anew on each config (ScopedCall), each as the card shows it, its texts read with [context].
 */
class ActivationStepSlots(
    private val context: Context,
    appData: AppDataRepository,
    override val provider: DepositValuesManager,
    override val settings: AppInstallChecker,
) : ScopeOwner {
    override val items: List<Slot2> = Slot2.cardSlots

    @Suppress("UNCHECKED_CAST")
    override val steps: Flow<List<*>> =
        flow<Any?> { appData.stateA.filterNotNull().collect(ScopedCall(this, this@ActivationStepSlots)) }
            .map { slots -> (slots as List<Slot2>).map { it.state(context) } }
}

/**
 * The activity's result sender (the main activity's resultSender): the activity that results are
 * sent back through.
 */
class ActivityResultSender(val activity: Activity) : ResultSender

/**
 * The deep-link executors' navigation in the app graph (its executors live as long as the app):
 * each member is the current main activity's ([activities]) own, from its component
 * ([MainActivityComponent.deeplinkCallbacks]); a link runs once the start has made that activity.
 */
class ActivityDeeplinkCallbacks(private val activities: MainActivityProvider) : DeeplinkManagerCallbacks {

    private val current: DeeplinkManagerCallbacks
        get() {
            val host = checkNotNull(activities.activity as? DeepLinkHost) { "No main activity for the deep link" }
            return (host.lazyComponent.value as MainActivityComponent).deeplinkCallbacks.get()
        }

    override val router: Router2 get() = current.router
    override val screens: ScreensProvider get() = current.screens
    override val fragments: DialogScreensProvider get() = current.fragments
    override val stateHolder: ActivationStateHolder get() = current.stateHolder
    override val tracker: DepositScreenStarter get() = current.tracker

    override fun prepare() = current.prepare()

    override suspend fun retryInitialRequests() = current.retryInitialRequests()
}
