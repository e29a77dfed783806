package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Fetches a result via [repository] and emits it to the collector passed to [invoke]. */
class DefaultsFetchCoroutine(
    private val repository: WebSocketManager,
    private val currencyCode: String,
    private val mode: Flow<*>,
    private val fromCurrency: String,
    private val toCurrency: String,
    private val source: String,
) {

    /**
     * Exactly one value is emitted per call, after awaitResult returns, and a null result is
     * emitted as null. The constructor arguments are passed through unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<String?>): Unit = collector.emit(
        repository.awaitResult(
            currencyCode = currencyCode,
            mode = mode,
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            source = source
        )
    )
}
