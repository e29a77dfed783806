package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.currency.models.CommonCurrencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds

/**
 * Where the currencies come from (CurrencyRepository's data source): the currencies offered, and
 * the our-side HTTP service ([api]) whose rates call the repository's fetchRates wraps.
 */
interface CurrencyDataSource {

    /** The our-side HTTP service (the currency rates). */
    val api: OurSideHttpService

    /** The currencies the app offers, as the reply carrying them gave them. */
    suspend fun getAllCurrencies(): Response<CommonCurrencies>
}

/**
 * The data source the program creates: the currencies offered are the ones the app config
 * (the our-side config call, kept in [appDataRepository]) carries; a currency's deal limits are
 * asked over the trading socket ([requestsApi], the session, taken when first read since it is
 * built after the repositories; [connectionProvider], its reply streams).
 */
class CurrencyDataSourceImpl(
    override val api: OurSideHttpService,
    private val appDataRepository: AppDataRepository,
    sessionProvider: Provider<WebSocketSessionManager>,
) : CurrencyDataSource {

    /**
     * The app graph's reading (QuintetFactory 7, under the currency repository ScopeKey 11): the
     * our-side HTTP service, the platform's HTTP service, the domains (over the app's data), the
     * socket's client and the socket session (read when first used); the platform's service and the
     * client the built source does not take.
     */
    constructor(
        api: OurSideHttpService,
        @Suppress("UNUSED_PARAMETER") platformHttpService: UserApiService,
        domains: DomainProvider,
        @Suppress("UNUSED_PARAMETER") wsClientProvider: ClientBuilder,
        sessionProvider: Provider<WebSocketSessionManager>,
    ) : this(api, domains.appDataRepository, sessionProvider)

    val requestsApi: WebSocketSessionManager by lazy { sessionProvider.get() }

    /** The socket session current at call time; its target is the stream of currency replies. */
    val connectionProvider = CurrencyConnection { requestsApi }

    /**
     * Waits up to [CONFIG_WAIT] for the config to load; without one it throws, which the
     * repository's request helper turns into an error result (CurrencyFetcher then retries).
     */
    override suspend fun getAllCurrencies(): Response<CommonCurrencies> {
        val config = withTimeoutOrNull(CONFIG_WAIT) { appDataRepository.configFlow.filterNotNull().first() }
            ?: throw IllegalStateException("The app config, which carries the currencies, has not loaded")
        return Response.success(CommonCurrencies(ArrayList(config.currencies)))
    }

    companion object {
        private val CONFIG_WAIT = 10.seconds
    }
}

/** The socket session [session] gives when asked ([current]). */
class CurrencyConnection(private val session: () -> WebSocketSessionManager) {

    fun current(): CurrencySession = CurrencySession(session())
}

/** A socket session as the currency calls use it: [target] is where its currency replies arrive. */
class CurrencySession(val session: WebSocketSessionManager) {

    fun target(): Flow<*> = session.service.observeCurrencyInfo()
}

/**
 * Sends [request] as [methodName] (under the name [requestName] when one is given) and returns
 * the first reply named [responseName] on [replies] (carrying [requestId] when one is given) as
 * ResultOk, a service error for [methodName] or a failed connection as ResultError, or
 * TimeoutException after ten seconds.
 */
@Suppress("UNCHECKED_CAST")
suspend fun WebSocketSessionManager.sendRequest(
    methodName: String,
    replies: Flow<*>,
    request: WebSocketRequestAbstract,
    requestName: String?,
    responseName: String,
    requestId: String?,
): CommonResult<*> {
    if (requestName != null) request.setName(requestName)
    return collectResponseFlow(methodName, replies as Flow<Any>, request, responseName, requestId)
}

/** The currency rates ([OurSideHttpService.getCurrencyRates]) under the name the rates fetch calls. */
suspend fun OurSideHttpService.fetchRates() = getCurrencyRates()

/**
 * [executeWrapped] under the name the currency repository calls: [apiCall]'s value as ResultOk, a
 * failure as a typed error.
 */
suspend inline fun <T : Any> RequestApi.executeSafe(
    crossinline apiCall: suspend () -> T
): CommonResult<T> = executeWrapped { apiCall() }
