package unnamed

/**
 * The app graph's five-input bindings: [index] picks the class get() builds from the providers'
 * values, a new one on each call. The indices whose class the graph's readers name are built; the
 * others' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class QuintetFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val fifthProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // The app data's HTTP data source: the backend's HTTP API, what each call reports (the
        // connection and the app's version) and the request helpers (the socket session and its
        // client, the third and fourth inputs, the built class does not take).
        5 -> AppHttpDataSource(
            firstProvider.get() as OurSideHttpService,
            secondProvider.get() as NetworkVersionDependencies,
            fifthProvider.get() as RequestApi
        )
        // The authorisation data source: the auth API, the domains, the request helpers and the
        // backend's HTTP API (the third input, the session-token API, the built class does not take).
        6 -> AppContext(
            firstProvider.get() as UserApiService,
            secondProvider.get() as DomainProvider,
            fourthProvider.get() as RequestApi,
            fifthProvider.get() as OurSideHttpService
        )
        // The currencies' data source (the currency repository ScopeKey 11's): the backend's HTTP
        // API, the platform's HTTP API, the domains over the app's data, the socket's client and the
        // socket session (its provider: the session is read when first used).
        7 -> @Suppress("UNCHECKED_CAST") CurrencyDataSourceImpl(
            firstProvider.get() as OurSideHttpService,
            secondProvider.get() as UserApiService,
            thirdProvider.get() as DomainProvider,
            fourthProvider.get() as ClientBuilder,
            fifthProvider as javax.inject.Provider<WebSocketSessionManager>
        )
        // The trading socket's data source: the socket session, its client, the app's data, the
        // backend's HTTP API and the socket requests' ids.
        8 -> TradingSocketDataSource(
            firstProvider.get() as RequestExecutor,
            secondProvider.get() as ClientBuilder,
            thirdProvider.get() as AppDataRepository,
            fourthProvider.get() as OurSideHttpService,
            fifthProvider.get() as WebSocketRequestIdProvider
        )
        else -> throw IllegalStateException("QuintetFactory: binding $index is not known")
    }
}
