/*
 * Serves as one javax.inject.Provider that can build any of thirty kinds of object. The int
 * selector fixed at construction picks a branch of the switch in get(), which pulls dependencies
 * from up to three wrapped providers and hands them to a constructor. The wrapped providers are
 * raw Provider instances, so each branch casts what they return, and which provider must yield
 * which type depends wholly on the selector. Instances can be chained, with one ComponentProvider
 * serving as another's dependency source, as createVariant8 does.
 */
package unnamed;

import android.content.Context;

import com.api.core.ActivityStateProvider;
import com.api.feature.analytics.reporters.ReporterApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ComponentProvider implements Provider {
   /**
    * Values 0 to 28 each have their own case in get(); every other value, negative ones included,
    * falls to the default branch.
    */
   public final int selector;
   /**
    * Its required type changes with the selector, e.g. an AppDataRepository for 0 but a Router for
    * 9 and a ScreensProvider for 11; the same holds for the other two providers.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;

   /**
    * Nothing is checked here, so a provider of the wrong type surfaces only as a
    * ClassCastException when get() runs for this selector.
    */
   public ComponentProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int selector) {
      this.selector = selector;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   /**
    * Case 8 calls get() only on the third provider and casts the result to ShowAlertDialogUseCase,
    * so a ComponentProvider built with selector 10 fits there, with each call then producing a new
    * ShowAlertDialogUseCase.
    */
   public static ComponentProvider createVariant8(Provider firstProvider, Provider secondProvider, ComponentProvider componentProvider) {
      return new ComponentProvider(firstProvider, secondProvider, componentProvider, 8);
   }

   /**
    * Selector 19 casts the second provider's result to ScreensProvider, so this provider
    * must hold a ScreensProvider.
    */
   public static ComponentProvider createVariant19(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
      // Case 19 fetches a Router, the ScreensProvider and a ShownFlagUseCase in that order and
      // passes them to ClientA in the same order.
      return new ComponentProvider(firstProvider, secondProvider, thirdProvider, 19);
   }

   // Builds the component chosen by the selector given at construction.
   @Override
   public final Object get() {
      // Every call to get() calls get() on the wrapped providers again and constructs a new
      // object, so whether dependencies are shared between results depends on the wrapped
      // providers, not on this class.
      int selector = this.selector;
      Provider thirdProvider = this.thirdProvider;
      Provider secondProvider = this.secondProvider;
      Provider firstProvider = this.firstProvider;
      switch (selector) {
         // The CurrencyFormatter built here is the type case 6 expects from its third provider, so
         // a selector-0 instance can supply that case.
         case 0: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            ReporterApi reporterApi = (ReporterApi) secondProvider.get();
            CurrencySignProvider currencySignProvider = (CurrencySignProvider) thirdProvider.get();
            return new CurrencyFormatter(tokenUseCoordinator, reporterApi, currencySignProvider);
         }
         case 1: {
            AmountLimitProvider amountLimitProvider = (AmountLimitProvider) firstProvider.get();
            PreferredItemFinder preferredItemFinder = (PreferredItemFinder) secondProvider.get();
            StrategySelectionProvider strategySelectionProvider = (StrategySelectionProvider) thirdProvider.get();
            return new StrategyAmountCalculator(amountLimitProvider, preferredItemFinder, strategySelectionProvider);
         }
         // The Random comes from the second provider, so DirectionCalculatorProvider gets whatever
         // Random instance that provider returns, a fixed-seed one included.
         case 2: {
            ChartStreams currentIndicatorProvider = (ChartStreams) firstProvider.get();
            java.util.Random randomGenerator = (java.util.Random) secondProvider.get();
            DirectionCalculators directionCalculators = (DirectionCalculators) thirdProvider.get();
            return new DirectionCalculatorProvider(currentIndicatorProvider, randomGenerator, directionCalculators);
         }
         case 3: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            CouponUseCase couponUseCase = (CouponUseCase) secondProvider.get();
            UserRepository userRepository = (UserRepository) thirdProvider.get();
            return new CouponViewModel(tokenUseCoordinator, couponUseCase, userRepository);
         }
         case 4: {
            BackendApi apiService = (BackendApi) firstProvider.get();
            CoroutineScope coroutineScope = (CoroutineScope) secondProvider.get();
            RequestApi safeRequestsApi = (RequestApi) thirdProvider.get();
            return new ExperimentsSafeRequestsApi(apiService, coroutineScope, safeRequestsApi);
         }
         case 5: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            ConfigEventsProvider configEventsProvider = (ConfigEventsProvider) secondProvider.get();
            ShownFlagUseCase shownFlagUseCase = (ShownFlagUseCase) thirdProvider.get();
            return new AppStartupTask(tokenUseCoordinator, configEventsProvider, shownFlagUseCase);
         }
         // Builds the same AppStartupTask type as case 5 but from a DepositInteractor and a
         // CurrencyFormatter, so AppStartupTask has a constructor for each set; the selector
         // decides which one is used.
         case 6: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            DepositInteractor depositInteractor = (DepositInteractor) secondProvider.get();
            CurrencyFormatter currencyFormatting = (CurrencyFormatter) thirdProvider.get();
            return new AppStartupTask(tokenUseCoordinator, depositInteractor, currencyFormatting);
         }
         // Unlike every other branch needing an AppDataRepository, this one takes it from the
         // third provider, with the UserRepository coming first.
         case 7: {
            UserRepository userRepository = (UserRepository) firstProvider.get();
            EmailUseCase emailUseCase = (EmailUseCase) secondProvider.get();
            AppDataRepository tokenUseCoordinator = (AppDataRepository) thirdProvider.get();
            return new UserProfileLoader(userRepository, emailUseCase, tokenUseCoordinator);
         }
         // Only the third provider is read; see createVariant8.
         case 8: {
            ShowAlertDialogUseCase showAlertDialogUseCase = (ShowAlertDialogUseCase) thirdProvider.get();
            return new AlertDialogPresenter(showAlertDialogUseCase);
         }
         case 9: {
            Router screenRouter = (Router) firstProvider.get();
            ScreensProvider screensProvider = (ScreensProvider) secondProvider.get();
            PostOnboardingFirstTimeShown stateHolder = (PostOnboardingFirstTimeShown) thirdProvider.get();
            return new ScreenNavigationController(screenRouter, screensProvider, stateHolder);
         }
         // The only branch that reads no provider, so an instance with selector 10 works even if
         // its three providers are null.
         case 10: {
            return new ShowAlertDialogUseCase();
         }
         case 11: {
            ScreensProvider screensProvider = (ScreensProvider) firstProvider.get();
            Router router = (Router) secondProvider.get();
            LastOpenScreenProvider lastOpenScreenProvider = (LastOpenScreenProvider) thirdProvider.get();
            return new MainViewModel(screensProvider, router, lastOpenScreenProvider);
         }
         // Both flags are cast to ExperimentFlag, so swapping the second and third providers
         // raises no error but silently swaps the flags' constructor positions; the same holds for
         // case 13.
         case 12: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            ExperimentFlag experimentFlag = (ExperimentFlag) secondProvider.get();
            ExperimentFlag experimentFlag1 = (ExperimentFlag) thirdProvider.get();
            return new ExperimentLoadScheduler(tokenUseCoordinator, experimentFlag, experimentFlag1);
         }
         case 13: {
            LoginFormState loginFormState = (LoginFormState) firstProvider.get();
            ExperimentFlag experimentFlag = (ExperimentFlag) secondProvider.get();
            ExperimentFlag experimentFlag1 = (ExperimentFlag) thirdProvider.get();
            return new NoStartDemoExperimentScheduler(loginFormState, experimentFlag, experimentFlag1);
         }
         case 14: {
            LanguageList languageList = (LanguageList) firstProvider.get();
            LoginFormState loginFormState = (LoginFormState) secondProvider.get();
            AppRepository appRepository = (AppRepository) thirdProvider.get();
            return new LanguageSyncViewModel(languageList, loginFormState, appRepository);
         }
         // Context is requested from the third provider here and in case 18, so that provider must
         // yield an android.content.Context for both.
         case 15: {
            IndicatorLines indicatorLineFactory = (IndicatorLines) firstProvider.get();
            CurrentGraphicIndicatorProvider currentGraphicIndicatorProvider = (CurrentGraphicIndicatorProvider) secondProvider.get();
            Context context = (Context) thirdProvider.get();
            return new IndicatorLineStyler(indicatorLineFactory, currentGraphicIndicatorProvider, context);
         }
         // Shares IndicatorLines and CurrentGraphicIndicatorProvider with case 15 but takes them
         // from the second and third providers rather than the first and second, so the two
         // selectors cannot reuse one provider triple.
         case 16: {
            ChartStartTimeProviderImpl elapsedTimeTracker = (ChartStartTimeProviderImpl) firstProvider.get();
            IndicatorLines indicatorLineFactory = (IndicatorLines) secondProvider.get();
            CurrentGraphicIndicatorProvider currentGraphicIndicatorProvider = (CurrentGraphicIndicatorProvider) thirdProvider.get();
            return new ChartIndicatorLineBuilder(elapsedTimeTracker, indicatorLineFactory, currentGraphicIndicatorProvider);
         }
         case 17: {
            // Each get() returns a new TradingHistoryFragment2 instance, so callers must not
            // expect the same fragment across calls.
            ViewModelFactory viewModelFactory = (ViewModelFactory) firstProvider.get();
            ActivityContextHolder contextHolder = (ActivityContextHolder) secondProvider.get();
            TradingHistoryRepository tradingHistoryRepository = (TradingHistoryRepository) thirdProvider.get();
            return new TradingHistoryFragment2(viewModelFactory, contextHolder, tradingHistoryRepository);
         }
         case 18: {
            ReporterApi reporterApi = (ReporterApi) firstProvider.get();
            PreferencesBase preferencesBase = (PreferencesBase) secondProvider.get();
            Context context = (Context) thirdProvider.get();
            return new AnalyticsPreferenceInitializer(reporterApi, preferencesBase, context);
         }
         case 19: {
            Router router = (Router) firstProvider.get();
            ScreensProvider screensProvider = (ScreensProvider) secondProvider.get();
            ShownFlagUseCase shownFlagUseCase = (ShownFlagUseCase) thirdProvider.get();
            return new ClientA(router, screensProvider, shownFlagUseCase);
         }
         // The registry is fetched last but passed first to DialogScreenHandler, as in case 21,
         // whereas case 26 passes it last to ScreenNavigator; the fetch order stays first, second,
         // third in all three.
         case 20: {
            Router screenRouter = (Router) firstProvider.get();
            ScreensProvider screensProvider = (ScreensProvider) secondProvider.get();
            FragmentProviderRegistry fragmentProviderRegistry = (FragmentProviderRegistry) thirdProvider.get();
            return new DialogScreenHandler(fragmentProviderRegistry, screenRouter, screensProvider);
         }
         case 21: {
            Router screenRouter = (Router) firstProvider.get();
            ScreensProvider screensProvider = (ScreensProvider) secondProvider.get();
            FragmentProviderRegistry fragmentProviderRegistry = (FragmentProviderRegistry) thirdProvider.get();
            return new IndicatorCallbacks(fragmentProviderRegistry, screenRouter, screensProvider);
         }
         case 22: {
            DeeplinkManagerCallbacks deeplinkManagerCallbacks = (DeeplinkManagerCallbacks) firstProvider.get();
            InstructionListSaveUseCase instructionListSaveUseCase = (InstructionListSaveUseCase) secondProvider.get();
            RobotBottomSheetDialogsDataFactory experimentA = (RobotBottomSheetDialogsDataFactory) thirdProvider.get();
            return new NavigateToTradingOptionsAction(deeplinkManagerCallbacks, instructionListSaveUseCase, experimentA);
         }
         case 23: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            AccountModeSelectionUseCase accountModeSelectionUseCase = (AccountModeSelectionUseCase) secondProvider.get();
            CurrencySignProvider currencySignProvider = (CurrencySignProvider) thirdProvider.get();
            return new CurrencySignStateHolder(tokenUseCoordinator, accountModeSelectionUseCase, currencySignProvider);
         }
         case 24: {
            RobotTrading robotTradingViewModel = (RobotTrading) firstProvider.get();
            AccountModeSelectionUseCase accountModeSelectionUseCase = (AccountModeSelectionUseCase) secondProvider.get();
            CurrencySignProvider currencySignProvider = (CurrencySignProvider) thirdProvider.get();
            return new RobotAccountModeHolder(robotTradingViewModel, accountModeSelectionUseCase, currencySignProvider);
         }
         // RobotTrading comes first here as in case 24, so those two selectors share the first
         // provider's type.
         case 25: {
            RobotTrading robotTradingViewModel = (RobotTrading) firstProvider.get();
            ChartPosition chartPosition = (ChartPosition) secondProvider.get();
            ProgressRepository progressRepository = (ProgressRepository) thirdProvider.get();
            return new InvestmentProgressApi(robotTradingViewModel, chartPosition, progressRepository);
         }
         // Same three dependency types as cases 20 and 21, fetched in the same order, so one
         // provider triple can back all three selectors.
         case 26: {
            Router router = (Router) firstProvider.get();
            ScreensProvider screensProvider = (ScreensProvider) secondProvider.get();
            FragmentProviderRegistry fragmentProviderRegistry = (FragmentProviderRegistry) thirdProvider.get();
            return new ScreenNavigator(router, screensProvider, fragmentProviderRegistry);
         }
         case 27: {
            ResourceProvider resourceProvider = (ResourceProvider) firstProvider.get();
            ViewModelFactory viewModelFactory = (ViewModelFactory) secondProvider.get();
            BottomSheetDialogCreator bottomSheetDialogCreator = (BottomSheetDialogCreator) thirdProvider.get();
            return new PartsFragmentSixteen(resourceProvider, viewModelFactory, bottomSheetDialogCreator);
         }
         // Takes AccountModeSelectionUseCase from the third provider, while cases 23 and 24 take
         // it from the second.
         case 28: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            TradingDefaultsProvider tradingDefaultsProvider = (TradingDefaultsProvider) secondProvider.get();
            AccountModeSelectionUseCase accountModeSelectionUseCase = (AccountModeSelectionUseCase) thirdProvider.get();
            return new MaxAmountCalculator(tokenUseCoordinator, tradingDefaultsProvider, accountModeSelectionUseCase);
         }
         // Reached by selector 29 or any other value outside 0 to 28, e.g. -1, so a mistyped
         // selector builds a LossLimitController and casts the providers as its dependencies
         // instead of failing at once.
         default: {
            AppDataRepository tokenUseCoordinator = (AppDataRepository) firstProvider.get();
            LimitsProvider limitsProvider = (LimitsProvider) secondProvider.get();
            FeatureFlags featureFlags = (FeatureFlags) thirdProvider.get();
            return new LossLimitController(tokenUseCoordinator, limitsProvider, featureFlags);
         }
      }
   }
}
