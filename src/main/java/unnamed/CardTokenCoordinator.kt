/*
 * Holds the card fields, amounts, token, session and UI state of a token flow as public mutable
 * flows, and links them together with coroutines started during construction. The init block sets
 * the UI event to CLOSE, copies message events into errorMessage and mirrors screenMode into
 * secondaryScreenMode. observeFlows then sends navigation and error events on to lastEvent, turns
 * totalAmount emissions into refundAmount and stores the first token from the use case.
 * currencyIndicator and cardLabel are read-only views derived from tokenSession, and callers read
 * and write the other flows directly.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CardTokenCoordinator(
    val tokenUseCase: TokenUseCase
) {
    val pan = MutableStateFlow<String?>(null)
    val expiry = MutableStateFlow<String?>(null)
    val cvc = MutableStateFlow<String?>(null)
    val cardFieldsEnabled = MutableStateFlow<Boolean>(false)

    val token = MutableStateFlow<Any?>(null)
    val errorMessage = MutableStateFlow<String?>(null)
    val operationResult = MutableStateFlow<UseResult?>(null)
    val lastUsedCardNumber = MutableStateFlow<String?>(null)
    val lastUsedExpiry = MutableStateFlow<String?>(null)
    val tokenSession = MutableStateFlow<SessionDetails?>(null)
    val operationStatus = MutableStateFlow<String?>(null)
    val cardHolder = MutableStateFlow<String?>(null)

    init {
        // Created but never kept.
        MutableSharedFlow<Any?>(replay = 1)
    }

    val feeAmount = MutableSharedFlow<Long>()
    val totalAmount = MutableSharedFlow<Long>()
    val taxAmount = MutableSharedFlow<Long>()

    init {
        // Created but never kept.
        MutableStateFlow<Any?>(null)
    }

    val pendingRetry = MutableStateFlow<Long?>(null)
    val screenMode = MutableStateFlow(ScreenMode.DEFAULT)
    val uiEventChannel = MutableStateFlow<UseEvent?>(null)
    /**
     * These shared flows have no replay, so an emission made before observeFlows has subscribed is
     * lost.
     */
    val navigationEvents = MutableSharedFlow<Any?>()
    val messageEvents = MutableSharedFlow<String?>()
    val errorEvents = MutableSharedFlow<Any?>()

    val receiptData = MutableStateFlow<ReceiptData?>(null)
    val showReceipt = MutableStateFlow<Boolean>(false)
    val showErrorBanner = MutableStateFlow<Boolean>(false)
    /**
     * Starts at 10000.0 and is replaced by each totalAmount emission once observeFlows is
     * collecting; for example, an emitted total of 2500 becomes 2500.0.
     */
    val refundAmount: MutableStateFlow<Double?> = MutableStateFlow(10000.0)
    val secondaryScreenMode = MutableStateFlow(ScreenMode.DEFAULT)
    /**
     * A replay of 1 gives a late collector the most recent navigation or error event that
     * observeFlows forwarded.
     */
    val lastEvent = MutableSharedFlow<Any?>(replay = 1)
    val isLoading = MutableStateFlow<Boolean>(false)

    // Upper-case currency code from the session; "USD" until the session emits.
    val currencyIndicator: StateFlow<String?> = tokenSession.map { s ->
        s?.currency ?: ""
    }.map { code ->
        code.uppercase(Locale.ROOT)
    }.stateIn(AppScope, SharingPolicy.started, "usd".uppercase(Locale.ROOT))

    // Starts with the currency indicator's value at construction time.
    val cardLabel: StateFlow<String?> = tokenSession.map { s ->
        s?.card ?: ""
    }.stateIn(AppScope, SharingPolicy.started, currencyIndicator.value)

    val recentHistory: MutableStateFlow<Any?> = MutableStateFlow(null)
    val refundResult: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        // Created but never kept.
        MutableStateFlow(emptyMap<Any?, Any?>())
    }

    val isBusy = MutableStateFlow<Boolean>(false)

    init {
        uiEventChannel.value = UseEvent.CLOSE
        // observeFlows runs on WorkerScope, so construction does not wait for the use case's
        // session to emit.
        WorkerScope.launch { observeFlows() }
        AppScope.launch(AppDispatchers.io) {
            // Each message event overwrites errorMessage, and a null message clears it.
            messageEvents.collect { message -> errorMessage.value = message }
        }
        AppScope.launch {
            screenMode.collect { mode -> secondaryScreenMode.value = mode }
        }
    }

    /** Starts the background collectors, then stores the first token from the use case. */
    suspend fun observeFlows() {
        // Navigation and error events both write to lastEvent, so it holds whichever of the two
        // arrived last.
        WorkerScope.launch(AppDispatchers.computation) {
            navigationEvents.collect { event -> lastEvent.emit(event) }
        }
        WorkerScope.launch(AppDispatchers.computation) {
            errorEvents.collect { event -> lastEvent.emit(event) }
        }
        WorkerScope.launch(AppDispatchers.computation) {
            totalAmount.collect { total -> refundAmount.value = total.toDouble() }
        }
        // first() suspends until the session flow emits, then stores that session's token, or null
        // for a null session; later sessions do not update token.
        token.value = tokenUseCase.session().map { s -> s?.token }.first()
    }
}
