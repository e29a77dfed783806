/*
 * Builds one of two screen coordinators on demand from twenty-two injected providers. The
 * constructor stores the providers in positional slots, along with an index. get() reads the
 * index, pulls every slot in order and casts each result to the type that branch expects. It then
 * passes them all to either a StartupCoordinator (index 0) or a TradingStateCoordinator (any other
 * index). The static create factory fills two slots with fixed bindings and always uses index 0,
 * so the same slot carries a different type depending on the index.
 */
package unnamed;

import android.content.Context;

import com.api.core.ActivityStateProvider;
import com.api.feature.analytics.reporters.ReporterApi;

import java.util.Set;
import javax.inject.Provider;

/**
 * Implements the untyped javax.inject.Provider, so callers receive an Object and must cast it to
 * the coordinator type that matches the index.
 */
public final class ScreenComponentProvider implements Provider {

    /**
     * Chooses the branch in get(): 0 builds the startup coordinator, and any other value,
     * including negatives, builds the trading one. It is final, so a given instance always builds
     * the same kind.
     */
    public final int index;
    /**
     * First of twenty-two positional slots. The field names do not describe the contents, since
     * each slot is cast to a different type per branch; this one is read as a Context for index 0.
     */
    public final Provider contextProvider;
    public final Provider stateProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;
    public final Provider reporterProvider;
    public final Provider configProvider;
    public final Provider accountProvider;
    public final Provider activityStateProvider;
    public final Provider eventSetProvider;
    public final Provider responseProvider;
    public final Provider dataProvider;
    public final Provider handlerProvider;
    public final Provider resourceProvider;
    public final Provider clockProvider;
    /**
     * Slot 15; create fills it with BindingSource.cryptoProvider, which index 0 reads as
     * AllFeaturesEnabled.
     */
    public final Provider cryptoProvider;
    public final Provider fileProvider;
    public final Provider pathProvider;
    public final Provider uriProvider;
    public final Provider encoderProvider;
    public final Provider parserProvider;
    public final Provider mapperProvider;
    public final Provider formatterProvider;

    /**
     * Wires the startup variant. The twenty caller arguments fill slots 1–14 and 16–21 in order,
     * slots 15 and 22 get static bindings, and the index is fixed at 0. AppScope, StateHolder6,
     * ComponentProvider and SwitchingProvider are passed straight into slots 1, 6, 13 and 17.
     */
    public static ScreenComponentProvider create(AppScope appScope,
                                                 Provider provider,
                                                 Provider provider2,
                                                 Provider provider3,
                                                 Provider provider4,
                                                 StateHolder6 stateHolder,
                                                 Provider provider5,
                                                 Provider provider6,
                                                 Provider provider7,
                                                 Provider provider8,
                                                 Provider provider9,
                                                 Provider provider10,
                                                 ComponentProvider componentProvider,
                                                 Provider provider11,
                                                 Provider provider12,
                                                 SwitchingProvider switchingProvider,
                                                 Provider provider13,
                                                 Provider provider14,
                                                 Provider provider15,
                                                 Provider provider16) {
        // Goes into slot 15 (cryptoProvider), between provider11 and provider12 in the constructor
        // call.
        ComponentBinding componentBinding = BindingSource.cryptoProvider;
        // Fills the 22nd slot (formatterProvider), which the startup branch casts to PostOnboardingLocalExperiment.
        ComponentBinding componentBinding2 = ContextSource.formatterProvider;

        // Argument order is slot order. Swapping two arguments still compiles, because every slot
        // is a raw Provider, but when their types differ the first get() throws
        // ClassCastException.
        return new ScreenComponentProvider(appScope, provider, provider2, provider3, provider4,
                stateHolder, provider5, provider6, provider7, provider8,
                provider9, provider10, componentProvider, provider11, componentBinding,
                provider12, switchingProvider, provider13, provider14, provider15,
                provider16, componentBinding2, 0);
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call queries all twenty-two providers and constructs a new
        // coordinator, so provider side effects run once per slot per call, in slot order.
        int i = index;

        // index 0 builds the startup coordinator, any other index the trading state coordinator
        switch (i) {
            // Slots 1–22 feed the StartupCoordinator constructor in the same order they are read.
            case 0: {
                Context context = (Context) this.contextProvider.get();
                AppStartupOrchestrator appStartupOrchestrator = (AppStartupOrchestrator) this.stateProvider.get();
                AppDataRepository tokenUseCoordinator = (AppDataRepository) this.sessionProvider.get();
                AppDataSource appDataSource = (AppDataSource) this.settingsProvider.get();
                ReporterApi reporterApi = (ReporterApi) this.reporterProvider.get();
                SessionEventReporter sessionEventReporter = (SessionEventReporter) this.configProvider.get();
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.accountProvider.get();
                // Slots 8 and 9 arrive as raw Sets; their element types are unchecked, so a wrong
                // element type shows up only where the sets are used.
                Set activityStateSet = (Set) this.activityStateProvider.get();
                Set eventSet = (Set) this.eventSetProvider.get();
                TutorialPassedValueUseCase syncA = (TutorialPassedValueUseCase) this.responseProvider.get();
                ShownFlagUseCase shownFlagUseCase = (ShownFlagUseCase) this.dataProvider.get();
                SelectAccountScreenPassedUseCase timerA = (SelectAccountScreenPassedUseCase) this.handlerProvider.get();
                GetUserUseCase configState = (GetUserUseCase) this.resourceProvider.get();
                InitializeExecutorUseCase initializeExecutorUseCase = (InitializeExecutorUseCase) this.clockProvider.get();
                // When built through create, slot 15 holds BindingSource.cryptoProvider.
                AllFeaturesEnabled allFeaturesEnabled = (AllFeaturesEnabled) this.cryptoProvider.get();
                StubShownUseCase platformFlags = (StubShownUseCase) this.fileProvider.get();
                ConfigMarker configMarker = (ConfigMarker) this.pathProvider.get();
                CurrencyFetcher currencyFetcher = (CurrencyFetcher) this.uriProvider.get();
                WelcomeChatPassedUseCaseApi mapperA = (WelcomeChatPassedUseCaseApi) this.encoderProvider.get();
                ExperimentsProvider experimentsProvider = (ExperimentsProvider) this.parserProvider.get();
                PostOnboardingPassedUseCase localMapper = (PostOnboardingPassedUseCase) this.mapperProvider.get();
                PostOnboardingLocalExperiment settingsA = (PostOnboardingLocalExperiment) this.formatterProvider.get();
                // A provider that yields null passes straight through, since a cast of null
                // succeeds, and the coordinator receives it unchanged.
                return new StartupCoordinator(context, appStartupOrchestrator, tokenUseCoordinator, appDataSource,
                        reporterApi, sessionEventReporter, deeplinkHandler, activityStateSet, eventSet,
                        syncA, shownFlagUseCase, timerA, configState, initializeExecutorUseCase,
                        allFeaturesEnabled, platformFlags, configMarker, currencyFetcher, mapperA,
                        experimentsProvider, localMapper, settingsA);
            }

            // Reached for every index except 0. Because create always passes 0, only direct
            // constructor calls with a non-zero index get here.
            default: {
                // The same slots are reinterpreted here. For example, slot 1 holds an
                // AppDataUpdatersStarter and slot 5 a AppDataRepository.
                AppDataUpdatersStarter appDataUpdatersStarter = (AppDataUpdatersStarter) this.contextProvider.get();
                AssetsPoller assetsPoller = (AssetsPoller) this.stateProvider.get();
                TradingAssetSelector tradingAssetSelector = (TradingAssetSelector) this.sessionProvider.get();
                PreferredItemFinder preferredItemFinder = (PreferredItemFinder) this.settingsProvider.get();
                AppDataRepository tokenUseCoordinator2 = (AppDataRepository) this.reporterProvider.get();
                MakeABetRequestBuilder makeABetRequestBuilder = (MakeABetRequestBuilder) this.configProvider.get();
                AccessibilityDelegateHolder accessibilityDelegateHolder = (AccessibilityDelegateHolder) this.accountProvider.get();
                ActivityStateProvider activityStateProvider2 = (ActivityStateProvider) this.activityStateProvider.get();
                ReporterApi reporterApi2 = (ReporterApi) this.eventSetProvider.get();
                EventEncoder eventEncoder = (EventEncoder) this.responseProvider.get();
                ChartStreams chartStreams = (ChartStreams) this.dataProvider.get();
                AccountModeSelectionUseCase accountModeSelectionUseCase = (AccountModeSelectionUseCase) this.handlerProvider.get();
                CurrencySignProvider currencySignProvider = (CurrencySignProvider) this.resourceProvider.get();
                UnsentBetIdsUseCase unsentBetIdsUseCase = (UnsentBetIdsUseCase) this.clockProvider.get();
                AddRobotBetIdUseCase addRobotBetIdUseCase = (AddRobotBetIdUseCase) this.cryptoProvider.get();
                Tag tag = (Tag) this.fileProvider.get();
                TradingRepository tradingRepository = (TradingRepository) this.pathProvider.get();
                OneSignalTagsForPushesUseCase configMarker2 = (OneSignalTagsForPushesUseCase) this.uriProvider.get();
                StrategyAmountCalculator strategyAmountCalculator = (StrategyAmountCalculator) this.encoderProvider.get();
                TradingDefaultsProvider tradingDefaultsProvider = (TradingDefaultsProvider) this.parserProvider.get();
                LoginFormState loginFormState = (LoginFormState) this.mapperProvider.get();
                AssetFilterRepository assetFilterRepository = (AssetFilterRepository) this.formatterProvider.get();
                // As in the startup branch, every slot is passed by position, so this
                // constructor's parameter order must match the read order above.
                return new TradingStateCoordinator(appDataUpdatersStarter, assetsPoller, tradingAssetSelector,
                        preferredItemFinder, tokenUseCoordinator2, makeABetRequestBuilder, accessibilityDelegateHolder,
                        activityStateProvider2, reporterApi2, eventEncoder, chartStreams, accountModeSelectionUseCase,
                        currencySignProvider, unsentBetIdsUseCase, addRobotBetIdUseCase, tag,
                        tradingRepository, configMarker2, strategyAmountCalculator, tradingDefaultsProvider,
                        loginFormState, assetFilterRepository);
            }
        }
    }

    /**
     * Copies each provider into the slot at the same position, provider into slot 1 through
     * provider22 into slot 22, and stores i as the branch index. Nothing is validated, so a null
     * slot fails only when get() calls it.
     */
    public ScreenComponentProvider(Provider provider, Provider provider2, Provider provider3,
                                   Provider provider4, Provider provider5, Provider provider6,
                                   Provider provider7, Provider provider8, Provider provider9,
                                   Provider provider10, Provider provider11, Provider provider12,
                                   Provider provider13, Provider provider14, Provider provider15,
                                   Provider provider16, Provider provider17, Provider provider18,
                                   Provider provider19, Provider provider20, Provider provider21,
                                   Provider provider22, int i) {
        this.index = i;
        this.contextProvider = provider;
        this.stateProvider = provider2;
        this.sessionProvider = provider3;
        this.settingsProvider = provider4;
        this.reporterProvider = provider5;
        this.configProvider = provider6;
        this.accountProvider = provider7;
        this.activityStateProvider = provider8;
        this.eventSetProvider = provider9;
        this.responseProvider = provider10;
        this.dataProvider = provider11;
        this.handlerProvider = provider12;
        this.resourceProvider = provider13;
        this.clockProvider = provider14;
        this.cryptoProvider = provider15;
        this.fileProvider = provider16;
        this.pathProvider = provider17;
        this.uriProvider = provider18;
        this.encoderProvider = provider19;
        this.parserProvider = provider20;
        this.mapperProvider = provider21;
        this.formatterProvider = provider22;
    }
}
