/*
 * Dependency-injection provider that, on each get() call, pulls one value from each of its
 * twenty-five providers and assembles a new RobotTrading from them, then attaches a scope supplier
 * before returning it. The constructor only stores the providers; get() reads them in field order,
 * casts each result to the type the RobotTrading constructor expects at that position, and only
 * then constructs the object, so nothing is built if any provider throws. Whether the dependencies
 * are shared or fresh depends entirely on the providers passed in.
 */
package unnamed;

import com.api.feature.analytics.reporters.ReporterApi;
import javax.inject.Provider;

public final class AppStateProvider implements Provider {
    /**
     * Field names do not match the types get() casts to: this provider must yield an
     * AppDataRepository, and robotTradingConfigProvider a WinCounterViewModel; the cast in get(),
     * not the name, binds each provider to a constructor slot.
     */
    public final Provider tokenUseCoordinatorProvider;
    public final Provider loginFormStateProvider;
    public final Provider preferredItemFinderProvider;
    public final Provider betWorkflowProvider;
    public final Provider betViewModelProvider;
    public final Provider eventChannelProvider;
    public final Provider screenNavigatorProvider;
    public final Provider reporterApiProvider;
    public final Provider indicatorRobotReporterHolderProvider;
    public final Provider tradingRuleSetProvider;
    public final Provider amountLimitProviderProvider;
    public final Provider strategyAmountCalculatorProvider;
    public final Provider directionCalculatorProviderProvider;
    public final Provider tradingDefaultsProviderProvider;
    public final Provider assetSelectionStateHolderProvider;
    public final Provider accountModeSelectionUseCaseProvider;
    public final Provider currencySignProviderProvider;
    public final Provider betDurationUseCaseProvider;
    public final Provider profitLimitUseCaseProvider;
    public final Provider robotTradingInteractorProvider;
    public final Provider robotTradingRepositoryProvider;
    public final Provider robotTradingSettingsProvider;
    public final Provider robotTradingStateStoreProvider;
    public final Provider userRepositoryProvider;
    public final Provider robotTradingConfigProvider;

    /**
     * Every parameter is a Provider (the graph's factories among them); the constructor order has
     * to match the field order exactly, since each argument lands in the field at the same
     * position.
     */
    public AppStateProvider(Provider tokenUseCoordinatorProvider, Provider loginFormStateProvider, Provider preferredItemFinderProvider, Provider betWorkflowProvider, Provider betViewModelProvider, Provider eventChannelProvider, Provider screenNavigatorProvider, Provider reporterApiProvider, Provider indicatorRobotReporterHolderProvider, Provider tradingRuleSetProvider, Provider amountLimitProviderProvider, Provider strategyAmountCalculatorProvider, Provider directionCalculatorProviderProvider, Provider tradingDefaultsProviderProvider, Provider assetSelectionStateHolderProvider, Provider accountModeSelectionUseCaseProvider, Provider currencySignProviderProvider, Provider betDurationUseCaseProvider, Provider profitLimitUseCaseProvider, Provider robotTradingInteractorProvider, Provider robotTradingRepositoryProvider, Provider robotTradingSettingsProvider, Provider robotTradingStateStoreProvider, Provider userRepositoryProvider, Provider robotTradingConfigProvider) {
        // Assignments only; no provider is called here, so building this object has no side
        // effects and cannot fail on a bad binding.
        this.tokenUseCoordinatorProvider = tokenUseCoordinatorProvider;
        this.loginFormStateProvider = loginFormStateProvider;
        this.preferredItemFinderProvider = preferredItemFinderProvider;
        this.betWorkflowProvider = betWorkflowProvider;
        this.betViewModelProvider = betViewModelProvider;
        this.eventChannelProvider = eventChannelProvider;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.reporterApiProvider = reporterApiProvider;
        this.indicatorRobotReporterHolderProvider = indicatorRobotReporterHolderProvider;
        this.tradingRuleSetProvider = tradingRuleSetProvider;
        this.amountLimitProviderProvider = amountLimitProviderProvider;
        this.strategyAmountCalculatorProvider = strategyAmountCalculatorProvider;
        this.directionCalculatorProviderProvider = directionCalculatorProviderProvider;
        this.tradingDefaultsProviderProvider = tradingDefaultsProviderProvider;
        this.assetSelectionStateHolderProvider = assetSelectionStateHolderProvider;
        this.accountModeSelectionUseCaseProvider = accountModeSelectionUseCaseProvider;
        this.currencySignProviderProvider = currencySignProviderProvider;
        this.betDurationUseCaseProvider = betDurationUseCaseProvider;
        this.profitLimitUseCaseProvider = profitLimitUseCaseProvider;
        this.robotTradingInteractorProvider = robotTradingInteractorProvider;
        this.robotTradingRepositoryProvider = robotTradingRepositoryProvider;
        this.robotTradingSettingsProvider = robotTradingSettingsProvider;
        this.robotTradingStateStoreProvider = robotTradingStateStoreProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.robotTradingConfigProvider = robotTradingConfigProvider;
    }

    /**
     * No caching: each get() repeats the full lookup and construction, so callers wanting one
     * shared RobotTrading must scope this provider themselves.
     */
    @Override
    public final Object get() {
        // All twenty-five values are read before construction, in this fixed order; providers with
        // side effects run in this sequence, and an exception from any of them leaves no partly
        // built RobotTrading.
        Object obj = this.tokenUseCoordinatorProvider.get();
        Object obj2 = this.loginFormStateProvider.get();
        Object obj3 = this.preferredItemFinderProvider.get();
        Object obj4 = this.betWorkflowProvider.get();
        Object obj5 = this.betViewModelProvider.get();
        Object obj6 = this.eventChannelProvider.get();
        Object obj7 = this.screenNavigatorProvider.get();
        Object obj8 = this.reporterApiProvider.get();
        Object obj9 = this.indicatorRobotReporterHolderProvider.get();
        Object obj10 = this.tradingRuleSetProvider.get();
        Object obj11 = this.amountLimitProviderProvider.get();
        Object obj12 = this.strategyAmountCalculatorProvider.get();
        Object obj13 = this.directionCalculatorProviderProvider.get();
        Object obj14 = this.tradingDefaultsProviderProvider.get();
        Object obj15 = this.assetSelectionStateHolderProvider.get();
        Object obj16 = this.accountModeSelectionUseCaseProvider.get();
        Object obj17 = this.currencySignProviderProvider.get();
        Object obj18 = this.betDurationUseCaseProvider.get();
        Object obj19 = this.profitLimitUseCaseProvider.get();
        Object obj20 = this.robotTradingInteractorProvider.get();
        Object obj21 = this.robotTradingRepositoryProvider.get();
        Object obj22 = this.robotTradingSettingsProvider.get();
        Object obj23 = this.robotTradingStateStoreProvider.get();
        Object obj24 = this.userRepositoryProvider.get();
        Object obj25 = this.robotTradingConfigProvider.get();
        // Each cast matches the constructor parameter at the same position, and a provider
        // returning another type fails here with ClassCastException rather than when the graph is
        // wired. For example obj20 from robotTradingInteractorProvider must be a
        // ManualAssetSelectionEnabledUseCase, and obj22 from robotTradingSettingsProvider a
        // ProfitLimitWithActivationBottomSheetDataProvider.
        RobotTrading robotTrading = new RobotTrading((AppDataRepository) obj, (LoginFormState) obj2, (PreferredItemFinder) obj3, (TradingPanelViewModel) obj4, (Presenter) obj5, (EventChannel) obj6, (RobotTradingNavigator) obj7, (ReporterApi) obj8, (IndicatorRobotReporterHolder) obj9, (TradingRuleSet) obj10, (AmountLimitProvider) obj11, (StrategyAmountCalculator) obj12, (DirectionCalculatorProvider) obj13, (TradingDefaultsProvider) obj14, (AssetSelectionStateHolder) obj15, (AccountModeSelectionUseCase) obj16, (CurrencySignProvider) obj17, (BetDurationUseCase) obj18, (ProfitLimitUseCase) obj19, (ManualAssetSelectionEnabledUseCase) obj20, (StartedDemoTradingIdsUseCase) obj21, (ProfitLimitWithActivationBottomSheetDataProvider) obj22, (ProfitLimitWithActivationDialogsInRowCountProvider) obj23, (UserRepository) obj24, (WinCounterViewModel) obj25);
        // The robot's runs go on in the app's scope (nothing else hands the robot one), the one the
        // session reset cancels: a run does not outlive its session.
        robotTrading.setScopeProvider(() -> CoroutineLauncher.getAppScope());
        // Every call returns a distinct instance with its scope supplier already set; the lambda
        // defers CoroutineLauncher.getAppScope() until the robot asks for a scope, so the scope is
        // looked up then, not when get() runs.
        return robotTrading;
    }
}
