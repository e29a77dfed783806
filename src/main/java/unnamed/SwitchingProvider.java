/*
 * Lets one javax.inject.Provider class stand in for many dependency bindings. Each instance holds
 * four upstream providers and an integer selector, and get() uses the selector to pick which
 * constructor to call. Construction only stores references, so nothing upstream is resolved until
 * get() runs. Each get() call then resolves all four providers again and builds a new object, and
 * this class keeps nothing between calls. Callers must wire providers whose results match the
 * casts of the chosen case, or get() throws ClassCastException.
 */
package unnamed;


import android.app.Activity;
import android.content.Context;

import com.api.core.ActivityStateProvider;
import com.api.feature.analytics.reporters.ReporterApi;

import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the match between the wrapped providers and the selected
 * case is checked only at runtime, by the casts in get().
 */
public final class SwitchingProvider implements Provider {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  /**
   * Values 0 through 28 select a named case in get(); any other value, including a negative one,
   * falls to the default branch.
   */
  public final int switchId;

  /**
   * Stores the arguments without calling them or checking them for null, so a null provider shows
   * up only as a NullPointerException when get() reaches it.
   */
  public SwitchingProvider(Provider firstProvider, Provider secondProvider,
                           Provider thirdProvider, Provider fourthProvider, int switchId) {
    this.switchId = switchId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  // Each switchId builds one dependency from the four wrapped providers, read in order.
  @Override
  @SuppressWarnings("unchecked")
  public final Object get() {
    // Java evaluates constructor arguments left to right, so if the third provider's result fails
    // its cast, the fourth provider is never called and no object is built.
    switch (switchId) {
      case 0:
      // The UpdatesManager built here is the type that case 22 reads from its second provider.
      return (Object) new UpdatesManager(((Context) (firstProvider.get())), ((Activity) (secondProvider.get())), ((LastAppVersionPreference) (thirdProvider.get())), ((ApplicationVersionProvider) (fourthProvider.get())));

      case 1:
      return (Object) new DeviceInfoProvider(((Context) (firstProvider.get())), ((SubIdProvider) (secondProvider.get())), ((ConnectionStatusProvider) (thirdProvider.get())), ((ApplicationVersionProvider) (fourthProvider.get())));

      case 2:
      // Casting to raw Set checks nothing about the elements, so an element of the wrong type
      // fails only later, where it is used.
      return (Object) new DeeplinkHandler(((LogoutManager) (firstProvider.get())), ((Set) (secondProvider.get())), ((KeyedHandler) (thirdProvider.get())), ((KeyedHandler) (fourthProvider.get())));

      case 3:
      return (Object) new DepositScreenLoader(((Context) (firstProvider.get())), ((AppDataRepository) (secondProvider.get())), ((DepositScreenDependencies) (thirdProvider.get())), ((DepositConfigSource) (fourthProvider.get())));

      case 4:
      return (Object) new GaEventReporter(((ReporterApi) (firstProvider.get())), ((FirebaseAnalyticsManager) (secondProvider.get())), ((LastGoogleClientIdPreference) (thirdProvider.get())), ((LastFirebaseInstanceIdPreference) (fourthProvider.get())));

      case 5:
      return (Object) new FirebaseAppInstanceIdUseCase(((AppDataRepository) (firstProvider.get())), ((UserSessionManager) (secondProvider.get())), ((SavedEmailProvider) (thirdProvider.get())), ((ShownFlagUseCase) (fourthProvider.get())));

      case 6:
      return (Object) new IndicatorCatalogue(((AppDataRepository) (firstProvider.get())), ((RsiIndicatorState) (secondProvider.get())), ((IndicatorsLocalDataProvider) (thirdProvider.get())), ((Set) (fourthProvider.get())));

      case 7:
      return (Object) new CurrencyInfoProvider(((AppDataRepository) (firstProvider.get())), ((AccountModeSelectionUseCase) (secondProvider.get())), ((CurrentRealAccountPreference) (thirdProvider.get())), ((CurrencyRepository) (fourthProvider.get())));

      case 8:
      return (Object) new AppsFlyerConversionFetcher(((Context) (firstProvider.get())), ((UserRepository) (secondProvider.get())), ((DeviceIdProvider) (thirdProvider.get())), ((ConversionDataProvider) (fourthProvider.get())));

      case 9:
      return (Object) new LanguageConfigLoader(((LanguageList) (firstProvider.get())), ((LoginFormState) (secondProvider.get())), ((AppRepository) (thirdProvider.get())), ((AppDataRepository) (fourthProvider.get())));

      case 10:
      return (Object) new ActivationBannerProvider(((AppDataRepository) (firstProvider.get())), ((DepositScreenDependencies) (secondProvider.get())), ((DepositFlowProvider) (thirdProvider.get())), ((ActivationStateProvider) (fourthProvider.get())));

      case 11:
      return (Object) new DepositBannerProvider(((AppDataRepository) (firstProvider.get())), ((BannerDependencies) (secondProvider.get())), ((BannerFlowProvider) (thirdProvider.get())), ((ActivationStateProvider) (fourthProvider.get())));

      case 12:
      return (Object) new StoriesViewModel(((StoriesCallbacks) (firstProvider.get())), ((StoriesRepository) (secondProvider.get())), ((StoriesTypeProviderApi) (thirdProvider.get())), ((StoriesUseCase) (fourthProvider.get())));

      case 13:
      return (Object) new SchedulerA(((ReporterApi) (firstProvider.get())), ((Router) (secondProvider.get())), ((ScreensProvider) (thirdProvider.get())), ((SelectedAccountProvider) (fourthProvider.get())));

      case 14:
      return (Object) new AppStartupTracker(((FirstStartUseCase) (firstProvider.get())), ((LastSessionStartUseCase) (secondProvider.get())), ((AppDataRepository) (thirdProvider.get())), ((ExperimentFlag) (fourthProvider.get())));

      case 15:
      // The three ExperimentFlag arguments are told apart only by their position. Swapping the
      // second, third or fourth provider still compiles and runs, but silently hands a different
      // flag to each parameter.
      return (Object) new NoWinDemoExperimentScheduler(((LoginFormState) (firstProvider.get())), ((ExperimentFlag) (secondProvider.get())), ((ExperimentFlag) (thirdProvider.get())), ((ExperimentFlag) (fourthProvider.get())));

      case 16:
      // The Map cast is raw as well, so its key and value types are not checked here.
      return (Object) new TriggerTagHandler(((Map) (firstProvider.get())), ((ReporterApi) (secondProvider.get())), ((ExperimentsProviderApi) (thirdProvider.get())), ((LoadExperimentProviderApi) (fourthProvider.get())));

      case 17:
      // The second and fourth providers must both yield ChartCallbacks, and only their position
      // decides which constructor parameter each one fills.
      return (Object) new IndicatorChartFactory(((StochIndicatorChart) (firstProvider.get())), ((ChartCallbacks) (secondProvider.get())), ((MacdChartController) (thirdProvider.get())), ((ChartCallbacks) (fourthProvider.get())));

      case 18:
      return (Object) new LimitsChartFactory(((IndicatorLines) (firstProvider.get())), ((ChartDataFactory) (secondProvider.get())), ((ChartStartTimeProviderImpl) (thirdProvider.get())), ((CurrentGraphicIndicatorProvider) (fourthProvider.get())));

      case 19:
      return (Object) new BetHistoryLoader(((TradingRepository) (firstProvider.get())), ((HistoryDataSource) (secondProvider.get())), ((AppDataRepository) (thirdProvider.get())), ((TradingAssetSelector) (fourthProvider.get())));

      case 20:
      return (Object) new ConfigLoader(((AppRepository) (firstProvider.get())), ((AppDataRepository) (secondProvider.get())), ((ShownFlagUseCase) (thirdProvider.get())), ((StubShownUseCase) (fourthProvider.get())));

      case 21:
      return (Object) new ConnectivityChecker(((ReporterApi) (firstProvider.get())), ((AppDataHolder) (secondProvider.get())), ((ActivityStateProvider) (thirdProvider.get())), ((NotificationPermissionAnalyticsUseCase) (fourthProvider.get())));

      case 22:
      // The second provider must yield an UpdatesManager. If it is wired to a case-0
      // SwitchingProvider, every call here builds a fresh UpdatesManager, because this class does
      // no caching.
      return (Object) new AppUpdateCoordinator(((Context) (firstProvider.get())), ((UpdatesManager) (secondProvider.get())), ((ReporterApi) (thirdProvider.get())), ((ConfigAccessPolicy) (fourthProvider.get())));

      case 23:
      return (Object) new LoginUseCase2(((AppDataRepository) (firstProvider.get())), ((LoginFormState) (secondProvider.get())), ((ReporterApi) (thirdProvider.get())), ((UserRepository) (fourthProvider.get())));

      case 24:
      return (Object) new IndicatorManualConfigViewModel(((RouterDismissListener) (firstProvider.get())), ((IndicatorManualConfigProvider) (secondProvider.get())), ((LoginFormState) (thirdProvider.get())), ((IndicatorFieldValidator) (fourthProvider.get())));

      case 25:
      return (Object) new PrefsA(((ReporterApi) (firstProvider.get())), ((Router) (secondProvider.get())), ((ScreensProvider) (thirdProvider.get())), ((FragmentProviderRegistry) (fourthProvider.get())));

      case 26:
      return (Object) new NavigationDependencies(((FragmentProviderRegistry) (firstProvider.get())), ((Router) (secondProvider.get())), ((ScreensProvider) (thirdProvider.get())), ((ScreenToChatTransitionProvider) (fourthProvider.get())));

      case 27:
      // The second provider must yield the type that case 6 builds, and the fourth is again a
      // ReporterApi.
      return (Object) new IndicatorsViewModel(((ChartStreams) (firstProvider.get())), ((IndicatorCatalogue) (secondProvider.get())), ((IndicatorCallbacks) (thirdProvider.get())), ((ReporterApi) (fourthProvider.get())));

      case 28:
      return (Object) new BadgeVisibilityViewModel(((Context) (firstProvider.get())), ((BaseStyle) (secondProvider.get())), ((ChartStreams) (thirdProvider.get())), ((ExperimentsProviderApi) (fourthProvider.get())));

      // Catches every unlisted selector. For example, a switchId of 29 or -1 returns an
      // AccountBalanceViewModel instead of raising an error, so a mistyped id goes unnoticed.
      default:
      return (Object) new AccountBalanceViewModel(((RobotTrading) (firstProvider.get())), ((AppDataRepository) (secondProvider.get())), ((AccountModeSelectionUseCase) (thirdProvider.get())), ((CurrencySignProvider) (fourthProvider.get())));
    }
  }

  /**
   * The third argument is declared as ScopeKey, not Provider, yet is passed where the
   * constructor expects a Provider, so ScopeKey must be assignable to Provider for
   * this to compile.
   */
  public static SwitchingProvider createCase9(Provider languageListProvider,
      Provider loginFormStateProvider, ScopeKey appRepositoryProvider, Provider appDataRepositoryProvider) {
    // Passes the arguments in the order that case 9 casts them: language list, login form state,
    // app repository, app data repository. Reordering the parameters would shift each value into
    // the wrong cast.
    return new SwitchingProvider(languageListProvider, loginFormStateProvider, appRepositoryProvider, appDataRepositoryProvider, 9);
  }

  /**
   * Fixes the selector at 27, so a caller cannot pick another case, but the caller must still
   * supply providers in the exact order case 27 reads them.
   */
  public static SwitchingProvider createCase27(Provider currentIndicatorProvider,
      Provider indicatorSliderViewModelProvider, Provider indicatorStateProvider,
      Provider reporterApiProvider) {
    // Case 27 reads the four providers as CurrentIndicatorProvider, IndicatorCatalogue,
    // IndicatorCallbacks and ReporterApi in that order; the second provider is expected to
    // yield what case 6 builds.
    return new SwitchingProvider(currentIndicatorProvider, indicatorSliderViewModelProvider, indicatorStateProvider, reporterApiProvider, 27);
  }
}
