package unnamed

/**
 * The app graph's four-input bindings: [index] picks the class get() builds from the providers'
 * values, a new one on each call. The indices whose class the graph's readers name are built; the
 * others' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class QuartetFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // The user repository: the user data source, the authorisation data source, the request
        // helpers and the app's data.
        11 -> UserRepository2(
            firstProvider.get() as BaseHttpUseCase,
            secondProvider.get() as AppContext,
            thirdProvider.get() as RequestApi,
            fourthProvider.get() as AppDataRepository
        )
        // The currencies' loader (one of the startup's app-data updaters): the app's data, the
        // user repository, the currency repository and the currency sign provider.
        13 -> CurrencyInfoLoader(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as UserRepository,
            thirdProvider.get() as CurrencyRepository,
            fourthProvider.get() as CurrencySignProvider
        )
        // The assets poller (the first of the startup's app-data updaters): the app's data, the
        // analytics reporter (ModuleFactory 2), the platform's assets over the socket (TripletFactory
        // 14) and the assets list it refreshes (ScopeKey 7).
        12 -> AssetsPoller(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as com.api.feature.analytics.reporters.ReporterApi,
            thirdProvider.get() as AssetsRepository,
            fourthProvider.get() as AssetRepository
        )
        else -> throw IllegalStateException("QuartetFactory: binding $index is not known")
    }
}
