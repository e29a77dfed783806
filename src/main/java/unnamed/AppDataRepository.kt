package unnamed

import com.api.core.backend.domain.models.responseModels.CommonAccounts
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The app-data repository under the name its ~50 Kotlin users give (their appData/appDataRepository). */
typealias TokenUseCoordinator = AppDataRepository

/** The app-data repository under the name the verification page's view model takes it by. */
typealias UserAppData = AppDataRepository

/** The app-data repository under the name the web pages' controller (BaseWebController) takes it by. */
typealias UserConfigStore = AppDataRepository

/**
 * The app's data from the servers (ConversionStore's calls) and the state of the trading socket:
 * the session token, the connection state, whether the session is authorised, the config and the
 * user.
 */
class AppDataRepository(
    appDataSourceApi: SafeRequestsDelegate,
    safeRequestsApi: SafeRequestsApi
) : ConversionStore(appDataSourceApi, safeRequestsApi) {

    /** The session token (ssid) from login or registration; null when logged out. */
    val tokenFlow = MutableStateFlow<CommonToken?>(null)

    /** False when the socket was opened without a token. */
    val tokenStateEvents = MutableSharedFlow<Boolean>(replay = 1)

    /** The socket's connection state (its events come through [retryFlow]). */
    val connectionState = MutableStateFlow<ConnectionStatus?>(null)

    /** Where the socket's connection events are posted. */
    val retryFlow = ConnectionStateRelay(connectionState)

    /** The startup connection check's state (PROGRESS, FAILED_PLATFORM). */
    val eventChannel = MutableStateFlow<WebSocketState?>(null)

    /** Whether the socket runs with a session token. */
    val isWebSocketStarted = MutableStateFlow(false)

    /** Whether the session is authorised: null until the socket opens, then true or false. */
    val invoiceState = MutableStateFlow<Boolean?>(null)

    /** Whether the trade subscriptions are made, so trades can be placed. */
    val isSaved = MutableStateFlow(false)

    /** The app config (HTTP config call). */
    val stateA = MutableStateFlow<CommonConfig?>(null)

    /** The logged-in user. */
    val sessionFlow = MutableStateFlow<CommonUser?>(null)

    /** Whether the real account is the one in use (false: the demo account). */
    val isEnabled = MutableStateFlow(false)

    /** A signal sent when the account was activated (FirstDepositTracker); the presenters (BasePresenter) wait for it on the demo account. */
    val countState = Channel<Unit>(Channel.CONFLATED)

    /** The user each time their balances were refreshed; the latest is kept for new collectors. */
    val currencyState = AppDataStore<UserUpdatedEvent>(replay = 1)

    /** The server's time in milliseconds from the last time sync; null until one came. */
    val sessionStateFlow = MutableStateFlow<Long?>(null)

    /** The deal limits of the demo account's currency (CurrencyInfoLoader). */
    val refundFlow = MutableStateFlow<CommonCurrencyInfo?>(null)

    /** The deal limits of the real account's currency. */
    val historyFlow = MutableStateFlow<CommonCurrencyInfo?>(null)

    /** The user as our server knows it (BaseUserRepository.getUserData); null until looked up. */
    val shortUser = MutableStateFlow<CommonShortUser?>(null)

    /** Whether our server knows the user: null until looked up. */
    val isUserInDatabase = MutableStateFlow<Boolean?>(null)

    /** The currencies offered, the demo currency first (CurrencyFetcher). */
    val resultFlow = MutableStateFlow<CommonCurrencies?>(null)

    /** The user's avatar URL (UserAvatarFetcher); null until fetched. */
    val statusFlow = MutableStateFlow<String?>(null)

    /**
     * Whether the app's data has loaded for the current session (the deep-link routing after the
     * main activity's creation waits for it); false again when the session is reset
     * (AppStartupOrchestrator.initialize).
     */
    val loadingFlow = MutableStateFlow(false)

    /** [loadingFlow] under the name the main activity's deep-link routing reads it by. */
    val isLoading get() = loadingFlow

    /** [shortUser] and [isUserInDatabase] under the names their readers give. */
    val stateB get() = shortUser
    val shortUserState get() = shortUser
    val storedStateFlow get() = shortUser
    val stateC get() = isUserInDatabase
    val hasUser get() = isUserInDatabase

    /** [stateA] under the names its readers give. */
    val configFlow get() = stateA
    val configState get() = stateA
    val commonConfigFlow get() = stateA
    val commonConfig get() = stateA
    val currentConfig get() = stateA
    val config get() = stateA
    /** The config under the name the nickname presenter reads (its nickname limit per config). */
    val appStateFlow get() = stateA

    /** [connectionState] (the trading socket's) as the robot screen's settings collector reads it. */
    val socket get() = connectionState

    /** [eventChannel] (the startup check's state) as the launch view model reads it. */
    val eventsFlow get() = eventChannel

    /**
     * [isEnabled] as the indicator catalogue reads it (IndicatorCatalogue): PRO indicators may
     * be used while the real account is in use.
     */
    val indicatorState get() = isEnabled

    /** [sessionFlow] and [tokenFlow] under the names their readers give. */
    val currentUser get() = sessionFlow
    val currentUserFlow get() = sessionFlow
    val userData get() = sessionFlow
    val user get() = sessionFlow
    val session get() = sessionFlow
    val token get() = tokenFlow
    /**
     * Stores the server time the start-up sync (AppDataActivationHandler) loaded, until the socket's
     * time sync replaces it: the HTTP timestamp is in seconds, [sessionStateFlow] in milliseconds
     * (the time sync's unit, as its readers take it: the asset windows, the trades' time to end).
     */
    fun processActivationData(data: com.api.core.backend.domain.models.resultModels.ResultOk<Long>) {
        sessionStateFlow.value = data.result * 1000
    }
    /** [sessionFlow] as VerificationReporter reads it: the user once logged in. */
    val onCheckInProgress get() = sessionFlow

    /** [sessionStateFlow], the server's time, as the trading panel reads it. */
    val serverTime get() = sessionStateFlow

    /**
     * Whether the user our server knows has activated their account (made a deposit); null until
     * that user is loaded. The help centre loads the knowledge base for this state.
     */
    val onboardingFlow: StateFlow<Boolean?> by lazy {
        shortUser.map { it?.isActivated }.stateIn(AppScope, SharingStarted.Eagerly, null)
    }

    /**
     * The user's (real account's) currency code, as sent to our server when the user is added and
     * shown by the amount formatter; "" while no user is loaded. It follows [sessionFlow] at once:
     * its value is read from the current user, so it is never behind a login that just stored one.
     */
    val amountLabel: StateFlow<String> = UserCurrencyFlow(sessionFlow) { it?.currencyCode.orEmpty() }

    /**
     * The demo account's currency code ([amountLabel]'s demo counterpart), read through from the
     * session's user the same way; null while no user is loaded.
     */
    val totalLabel: StateFlow<String?> = UserCurrencyFlow(sessionFlow) { it?.demoCurrencyCode }

    /**
     * The currency the deposit page's recommended deposit is in (RecommendedDepositInserter): the user's
     * recommended-deposit currency, else the account's, as the deposit values provider picks it.
     */
    val currencyFlow: StateFlow<String> =
        UserCurrencyFlow(sessionFlow) { it?.recommendedDepositCurrencyCode.orEmpty().ifEmpty { it?.currencyCode.orEmpty() } }

    /**
     * The user's trading accounts as the platform lists them; null until a list is stored, and
     * then the account currencies come from the user ([CurrencyInfoProvider]).
     */
    val amountFlow = MutableStateFlow<CommonAccounts?>(null)

    /**
     * The platform's assets as last loaded (the assets poller's list, kept by the asset
     * repository), crypto ones included.
     */
    val assets = MutableStateFlow<List<PlatformAssetApi>>(emptyList())

    /** [assets] under the name the assets poller reads it by. */
    val dispatcherState get() = assets

    /** The crypto assets held back while the config does not offer crypto. */
    val blockedCryptoAssets = MutableStateFlow<List<PlatformAssetApi>>(emptyList())

    /**
     * The instrument the assets poller's refresh loop follows and how long one of its periods
     * runs: each period it asks that instrument's commissions and the asset list again.
     */
    @Volatile
    var selectedInvoice = InstrumentRefresh()

    /**
     * Requests to show that the platform can't be reached (the startup check ended in
     * FAILED_PLATFORM, [isEventActive]): the account and support screens send one where they
     * would open a page of the platform. Conflated: a request waits for the screen that shows it.
     */
    val totalState = EventChannel<Unit>(kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.CONFLATED))

    /** Saves the server's time-sync pushes in [sessionStateFlow] (started by the session reset). */
    val timeFlowUpdater by lazy { TimeFlowUpdater(this) }

    /**
     * The signal the session reset (AppStartupOrchestrator.initialize) sends when it runs for a first
     * launch. Conflated: a signal waits for its reader (none in the build yet).
     */
    val feeState = EventChannel<Unit>(kotlinx.coroutines.channels.Channel(kotlinx.coroutines.channels.Channel.CONFLATED))

    /** The live chart's prices of each asset (ChartViewModel adds each price of the chart's asset). */
    private val candlesTables = java.util.concurrent.ConcurrentHashMap<String, CandlesTable>()

    /** The live chart's prices of [assetId] (an empty table until one came). */
    fun candlesTable(assetId: String): CandlesTable = candlesTables.getOrPut(assetId) { CandlesTable() }

    /** A price of [assetId] on the live chart (its time and value). */
    fun addPrice(assetId: String, price: CandleEntry) = candlesTable(assetId).add(price)
}

/**
 * The logged-in user's day since registration ([UserDay]), once for each user that logs in (a
 * day that starts while the app runs is not sent).
 */
fun AppDataRepository.getUserDays(): Flow<UserDay> =
    sessionFlow.filterNotNull().map { UserDay.of(it.registerTime) }.distinctUntilChanged()

/** Whether the startup check's state [state] says the platform can't be reached (FAILED_PLATFORM). */
fun isEventActive(state: WebSocketState): Boolean = state == WebSocketState.FAILED_PLATFORM

/** The same check under the name the support screen's question taps use (PopularQuestionClickLambda). */
fun WebSocketState.isNoConnectivity(): Boolean = isEventActive(this)

/** The socket is up: OPEN, or CONNECT once a message came (as the network banner's kind 4 reads it). */
fun WebSocketState.isConnected(): Boolean = this == WebSocketState.OPEN || this == WebSocketState.CONNECT

/**
 * An instrument ([instrument], turbo options unless set) and the period its commissions and the
 * asset list are refreshed in ([prolongationSeconds], a minute unless set: a turbo option's
 * shortest expiry).
 */
class InstrumentRefresh(
    val instrument: CommonCommissionChangedRequest =
        CommonCommissionChangedRequest(CommonCommissionChangedRequest.InstrumentType.TURBO),
    val prolongationSeconds: Long = 60,
)

/** A user's currency code ([pick] of the user) read through from the session's user state. */
private class UserCurrencyFlow<T>(
    private val users: StateFlow<CommonUser?>,
    private val pick: (CommonUser?) -> T,
) : StateFlow<T> {
    override val value: T get() = pick(users.value)
    override val replayCache: List<T> get() = listOf(value)
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        users.map(pick).distinctUntilChanged().collect(collector)
        awaitCancellation()
    }
}
