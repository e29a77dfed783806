/*
 * Builds a block that collects a flow and applies the transform to each item, passing a
 * ValueCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal fun <T, R> transformFlow(
    flow: Flow<R>,
    transform: TriFunction<T, R>
): suspend (CollectScope<T>) -> Unit = { scope ->
    ValueCollector<T, R>(scope).let { collector ->
        flow.collectEach { transform.invoke(collector, it) }
    }
}
