package unnamed

import okhttp3.Interceptor

/**
 * The app graph's two-input bindings (AppComponent, ActivityModulesComponent, ComponentGraph):
 * [index] picks the class get() builds from the two providers' values, a new one on each call. The
 * indices whose class the graph's readers name are built; the others' classes are not known (the
 * first commit lost this body), and asking for one fails with the index.
 */
class ScopeKey(val firstProvider: javax.inject.Provider<*>, val secondProvider: javax.inject.Provider<*>, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        // The trading socket's client: the HTTP header interceptor and the socket's message adapters.
        // The assets' socket repository's input (AppComponent's updateScopeProvider, TripletFactory
        // 14): the assets' side of the socket session (the update checker's WebSocketSessionManager)
        // and the socket's client (ScopeKey 9).
        8 -> AssetsSocketDataSource(
            firstProvider.get() as WebSocketSessionManager,
            secondProvider.get() as WsClientProvider
        )
        // The assets list (the assets poller's AssetRepository, AppComponent's printingScopeProvider):
        // the app's data and the build's crypto switch (ServiceFactory 1, over the app's context).
        7 -> AssetFilterRepository(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as CryptoEnablementProvider
        )
        9 -> WsClientProviderImpl(
            firstProvider.get() as Interceptor,
            secondProvider.get() as MessageAdapterFactoryProvider
        )
        11 -> CurrencyInfoRepositoryImpl(
            firstProvider.get() as CurrencyDataSource,
            secondProvider.get() as RequestApi
        )
        // The trading repository over the trading socket's data source (QuintetFactory 8).
        12 -> TradingRepositoryImpl(
            firstProvider.get() as TradingDataSource,
            secondProvider.get() as RequestApi
        )
        // The chart's asset (ComponentGraph's scopeKey: the indicator charts' ChartAssetProvider): the
        // trading assets' current one (the chart graph's second input, ComponentRegistry.nodeAD, is
        // not known and not read).
        16 -> SelectedAssetChartProvider(firstProvider.get() as TradingAssetSelector)
        // The user profile's balance source: the real balance with the currency's sign.
        27 -> CurrencyLoader(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as CurrencySignProvider
        )
        29 -> TradingDefaultsProviderImpl(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as AccountModeSelectionUseCase
        )
        // The app data's HTTP repository (AppComponent's mockApiScopeKey): the app's HTTP data source
        // (QuintetFactory 5) and the request helpers (ContextHolderB 20), AppDataRepository's own
        // two inputs (ServiceFactory2 builds the app's one the same way).
        10 -> AppDataRepository(
            firstProvider.get() as SafeRequestsDelegate,
            secondProvider.get() as SafeRequestsApi
        )
        // The app-data sync, the fourth start-up module (mockApiModuleProvider): the app's data and
        // the HTTP repository (ScopeKey 10).
        14 -> AppDataActivationHandler(
            secondProvider.get() as ConversionStore,
            firstProvider.get() as AppDataRepository
        )
        // The ninth start-up module (installedAppsModuleProvider): the reporter and the trading
        // repository (ScopeKey 12), TradingEventsReporter's constructor's two types.
        13 -> TradingEventsReporter(
            firstProvider.get() as com.api.feature.analytics.reporters.ReporterApi,
            secondProvider.get() as TradingRepository
        )
        else -> throw IllegalStateException("ScopeKey: binding $index is not known")
    }
}
