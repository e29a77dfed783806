package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits until this flow has a value [predicate] answers true for, for at most [timeout]. Returns
 * whether one came in time; running out of time is not an error.
 */
suspend fun <T> Flow<T>.awaitState(timeout: Duration, predicate: (T) -> Any?): Boolean =
    withTimeoutOrNull(timeout) {
        first { predicate(it) == true }
        true
    } ?: false
