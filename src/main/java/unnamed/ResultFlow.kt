package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A data source's answer as a flow: the answer itself when it is a flow (a trade's replies),
 * else a flow of the answer alone.
 */
fun resultFlow(answer: () -> Any?): Flow<Any?> = when (val value = answer()) {
    is Flow<*> -> value
    else -> flowOf(value)
}
