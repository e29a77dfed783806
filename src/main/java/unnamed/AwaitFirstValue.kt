package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/** Which value [awaitFirstValue] waits for: any value, or a non-empty collection. */
enum class AwaitPolicy {
    ANY,
    NON_EMPTY;

    fun accepts(value: Any?): Boolean = when (this) {
        ANY -> true
        NON_EMPTY -> when (value) {
            null -> false
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            else -> true
        }
    }
}

/**
 * The first value of [flow] [policy] accepts, or null when none comes within [timeout] (the trading
 * history waits up to 3 s for a non-empty asset list).
 */
suspend fun <T> awaitFirstValue(flow: Flow<T>, timeout: Duration, policy: AwaitPolicy): T? =
    withTimeoutOrNull(timeout) { flow.first { policy.accepts(it) } }
