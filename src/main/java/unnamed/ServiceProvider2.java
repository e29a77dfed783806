/*
 * Builds a RobotChartPresenter from 33 dependencies. The constructor takes 32 arguments, 31 of
 * type Provider and one of type IndexedProvider, and stores them in order. It also reads one more
 * Provider, a Scheduler, from the static MemberSignature.instance. Each call to get asks every
 * stored provider for a value once, in field order, and casts each value to the type the presenter
 * expects. It then passes all the values, in the same order, to a new presenter. Nothing is cached
 * here, so every get call builds a fresh presenter. Whether the dependencies themselves are shared
 * depends on the providers passed in.
 */
package unnamed;


import com.api.feature.analytics.reporters.ReporterApi;
import javax.inject.Provider;

public final class ServiceProvider2 implements Provider {
    /**
     * Field names do not always match the type that a field's value is cast to in get. Go by the
     * cast in get when tracing a dependency.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider appDataRepositoryProvider;
    public final Provider reporterProvider;
    public final Provider chartViewModelProvider;
    public final Provider chartSessionProvider;
    public final Provider indicatorChartSourceProvider;
    public final Provider currentIndicatorProvider;
    public final Provider robotStrategiesProvider;
    public final Provider chartPositionProvider;
    public final Provider priceSourceProvider;
    public final Provider balanceSourceProvider;
    public final Provider listenerMarkerProvider;
    public final Provider cachedCandlesProvider;
    public final Provider investmentProgressProvider;
    public final Provider robotTradingInitializerProvider;
    public final Provider tradingSettingsProvider;
    public final Provider robotProgressProvider;
    public final Provider robotStateSourceProvider;
    public final Provider chartStateSourceProvider;
    public final Provider currencyRateSourceProvider;
    public final Provider currencySignStateProvider;
    public final Provider isShowUseCaseProvider;
    public final Provider preferenceRepositoryProvider;
    public final Provider oneClickStopPreferenceProvider;
    public final Provider experimentsProvider;
    public final Provider betStatusSourceProvider;
    /**
     * This field is typed IndexedProvider rather than Provider. It is the only one not declared as
     * a plain Provider, and in get its value is cast to ChartEntryMapper.
     */
    public final IndexedProvider indexedProvider;
    public final Provider timeSourceProvider;
    public final Provider stochChartPositionProvider;
    public final Provider smoothCandlesProvider;
    public final Provider chartStartTimeProvider;

    /**
     * The arguments map one-to-one onto the fields in order, except for the eighth field. That
     * field is filled from the Scheduler, so the eighth argument (fragmentProvider8) lands in the
     * ninth field, currentIndicatorProvider. Every later argument is likewise shifted by one
     * field.
     */
    public ServiceProvider2(Provider fragmentProvider, Provider fragmentProvider2, Provider fragmentProvider3, Provider fragmentProvider4, Provider fragmentProvider5, Provider fragmentProvider6, Provider fragmentProvider7, Provider fragmentProvider8, Provider fragmentProvider9, Provider fragmentProvider10, Provider fragmentProvider11, Provider fragmentProvider12, Provider fragmentProvider13, Provider fragmentProvider14, Provider fragmentProvider15, Provider fragmentProvider16, Provider fragmentProvider17, Provider fragmentProvider18, Provider fragmentProvider19, Provider fragmentProvider20, Provider fragmentProvider21, Provider fragmentProvider22, Provider fragmentProvider23, Provider fragmentProvider24, Provider fragmentProvider25, Provider fragmentProvider26, Provider fragmentProvider27, IndexedProvider indexedProvider, Provider fragmentProvider28, Provider fragmentProvider29, Provider fragmentProvider30, Provider fragmentProvider31) {
        // The static instance is read once, when this object is constructed. Every
        // ServiceProvider2 built while that static field holds the same object shares it.
        Scheduler scheduler = MemberSignature.instance;
        this.firstProvider = fragmentProvider;
        this.secondProvider = fragmentProvider2;
        this.thirdProvider = fragmentProvider3;
        this.appDataRepositoryProvider = fragmentProvider4;
        this.reporterProvider = fragmentProvider5;
        this.chartViewModelProvider = fragmentProvider6;
        this.chartSessionProvider = fragmentProvider7;
        // A Scheduler is stored in a Provider field, so it must be that type or a subtype
        // for this assignment to compile.
        this.indicatorChartSourceProvider = scheduler;
        this.currentIndicatorProvider = fragmentProvider8;
        this.robotStrategiesProvider = fragmentProvider9;
        this.chartPositionProvider = fragmentProvider10;
        this.priceSourceProvider = fragmentProvider11;
        this.balanceSourceProvider = fragmentProvider12;
        this.listenerMarkerProvider = fragmentProvider13;
        this.cachedCandlesProvider = fragmentProvider14;
        this.investmentProgressProvider = fragmentProvider15;
        this.robotTradingInitializerProvider = fragmentProvider16;
        this.tradingSettingsProvider = fragmentProvider17;
        this.robotProgressProvider = fragmentProvider18;
        this.robotStateSourceProvider = fragmentProvider19;
        this.chartStateSourceProvider = fragmentProvider20;
        this.currencyRateSourceProvider = fragmentProvider21;
        this.currencySignStateProvider = fragmentProvider22;
        this.isShowUseCaseProvider = fragmentProvider23;
        this.preferenceRepositoryProvider = fragmentProvider24;
        this.oneClickStopPreferenceProvider = fragmentProvider25;
        this.experimentsProvider = fragmentProvider26;
        this.betStatusSourceProvider = fragmentProvider27;
        this.indexedProvider = indexedProvider;
        this.timeSourceProvider = fragmentProvider28;
        this.stochChartPositionProvider = fragmentProvider29;
        this.smoothCandlesProvider = fragmentProvider30;
        this.chartStartTimeProvider = fragmentProvider31;
    }

    /**
     * Any provider that returns a value of the wrong type throws ClassCastException at its cast,
     * before the presenter is constructed. The provider calls happen in field order, so calls that
     * come before the failing cast have already run.
     */
    @Override
    public final Object get() {
        Object object = this.firstProvider.get();
        EventChannel eventChannel = (EventChannel)object;
        Object object2 = this.secondProvider.get();
        DepositScreensHolder depositScreensHolder = (DepositScreensHolder)object2;
        Object object3 = this.thirdProvider.get();
        RobotTradingViewModel robotTradingViewModel = (RobotTradingViewModel)object3;
        Object object4 = this.appDataRepositoryProvider.get();
        AppDataRepository appDataRepository = (AppDataRepository)object4;
        Object object5 = this.reporterProvider.get();
        ReporterApi reporterApi = (ReporterApi)object5;
        Object object6 = this.chartViewModelProvider.get();
        ChartViewModel chartViewModel = (ChartViewModel)object6;
        Object object7 = this.chartSessionProvider.get();
        // The value from chartSessionProvider is cast to UnlockIndicatorsBottomSheetDataProvider,
        // not to a session type.
        UnlockIndicatorsBottomSheetDataProvider chartSession = (UnlockIndicatorsBottomSheetDataProvider)object7;
        Object object8 = this.indicatorChartSourceProvider.get();
        // The Scheduler's get must return an IndicatorChartSource, or this cast fails.
        IndicatorChartSource indicatorChartSource = (IndicatorChartSource)object8;
        Object object9 = this.currentIndicatorProvider.get();
        CurrentIndicatorProvider currentIndicatorProvider = (CurrentIndicatorProvider)object9;
        Object object10 = this.robotStrategiesProvider.get();
        RobotStrategiesViewModel robotStrategiesViewModel = (RobotStrategiesViewModel)object10;
        Object object11 = this.chartPositionProvider.get();
        ChartPosition chartPosition = (ChartPosition)object11;
        Object object12 = this.priceSourceProvider.get();
        PriceSource priceSource = (PriceSource)object12;
        Object object13 = this.balanceSourceProvider.get();
        BalanceSource balanceSource = (BalanceSource)object13;
        Object object14 = this.listenerMarkerProvider.get();
        // listenerMarkerProvider supplies a ChartHistoryUseCase.
        ChartHistoryUseCase listenerMarker = (ChartHistoryUseCase)object14;
        Object object15 = this.cachedCandlesProvider.get();
        CachedCandlesProvider cachedCandlesProvider = (CachedCandlesProvider)object15;
        Object object16 = this.investmentProgressProvider.get();
        InvestmentProgressApi investmentProgressApi = (InvestmentProgressApi)object16;
        Object object17 = this.robotTradingInitializerProvider.get();
        RobotTradingInitializer robotTradingInitializer = (RobotTradingInitializer)object17;
        Object object18 = this.tradingSettingsProvider.get();
        TradingSettingsProvider tradingSettingsProvider = (TradingSettingsProvider)object18;
        Object object19 = this.robotProgressProvider.get();
        RobotProgressFlow robotProgressFlow = (RobotProgressFlow)object19;
        Object object20 = this.robotStateSourceProvider.get();
        RobotStateSource robotStateSource = (RobotStateSource)object20;
        Object object21 = this.chartStateSourceProvider.get();
        ChartStateSource chartStateSource = (ChartStateSource)object21;
        Object object22 = this.currencyRateSourceProvider.get();
        CurrencyRateSource currencyRateSource = (CurrencyRateSource)object22;
        // From here on, the values are fetched and cast in a single expression. The effect is the
        // same as the two-step form above.
        CurrencySignStateHolder currencySignStateFlow = (CurrencySignStateHolder)this.currencySignStateProvider.get();
        ShownFlagUseCase isShowUseCase = (ShownFlagUseCase)this.isShowUseCaseProvider.get();
        // preferenceRepositoryProvider supplies a StrategySelectionProvider, not a repository
        // type.
        StrategySelectionProvider preferenceRepository = (StrategySelectionProvider)this.preferenceRepositoryProvider.get();
        OneClickStopRobotPreference oneClickStopRobotPreference = (OneClickStopRobotPreference)this.oneClickStopPreferenceProvider.get();
        ExperimentsProviderApi experimentsProviderApi = (ExperimentsProviderApi)this.experimentsProvider.get();
        BetStatusSource betStatusSource = (BetStatusSource)this.betStatusSourceProvider.get();
        // The IndexedProvider's value is cast to ChartEntryMapper and passed in as the presenter's
        // indicator-output mapper argument.
        ChartEntryMapper indicatorOutputToEntryMapper = (ChartEntryMapper)this.indexedProvider.get();
        // timeSourceProvider yields a CurrentGraphicIndicatorProvider, and
        // stochChartPositionProvider, on the next line, yields a SmoothingCandlesProvider.
        CurrentGraphicIndicatorProvider timeSource = (CurrentGraphicIndicatorProvider)this.timeSourceProvider.get();
        SmoothingCandlesProvider stochChartPositionProvider = (SmoothingCandlesProvider)this.stochChartPositionProvider.get();
        SmoothCandlesProvider smoothCandlesProvider = (SmoothCandlesProvider)this.smoothCandlesProvider.get();
        ChartStartTimeProvider chartStartTimeProvider = (ChartStartTimeProvider)this.chartStartTimeProvider.get();
        // The arguments follow the field order exactly. If a field is added or reordered, this
        // call, the constructor and the cast sequence above must all change together.
        return new RobotChartPresenter(eventChannel, depositScreensHolder, robotTradingViewModel, appDataRepository, reporterApi, chartViewModel, chartSession, indicatorChartSource, currentIndicatorProvider, robotStrategiesViewModel, chartPosition, priceSource, balanceSource, listenerMarker, cachedCandlesProvider, investmentProgressApi, robotTradingInitializer, tradingSettingsProvider, robotProgressFlow, robotStateSource, chartStateSource, currencyRateSource, currencySignStateFlow, isShowUseCase, preferenceRepository, oneClickStopRobotPreference, experimentsProviderApi, betStatusSource, indicatorOutputToEntryMapper, timeSource, stochChartPositionProvider, smoothCandlesProvider, chartStartTimeProvider);
    }
}
