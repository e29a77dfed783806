package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** Suspends until the flow's value satisfies [predicate] (at once when it already does); returns that value. */
suspend fun <T> StateFlow<T>.waitUntil(predicate: (T) -> Boolean): T = first(predicate)
