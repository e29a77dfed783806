package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Runs a suspending block within a time limit. */
object ContextSwitcher {
    /** [block]'s result, or null when it has not finished within [timeout] (it is cancelled then). */
    suspend fun <T> runWithTimeout(timeout: Duration, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeout, block)
}

/** The string checks the decompiled callers name (the standard library's). */
object StringChecks {
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    fun endsWith(text: String, suffix: String): Boolean = text.endsWith(suffix)
}

/**
 * The currency data source's initial load (CurrencyViewModel.loadData, within the request
 * timeout): the signal of the fetch the start's observe ran (CurrencyFetcher.signalChannel, which
 * nothing else receives: a second fetch's signal waited on it for ever); true when the currencies came.
 */
internal class CurrencyLoadBlock(
    private val source: CurrencyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = source.getCurrenciesUseCase.signalChannel.receive()
}
