/*
 * Collects source by wrapping this scope and collector in a ButtonStateBinder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flowCollect(source: xEYSTH4BiqpXiQN, collector: CreateAccountFragment) {
    source.collect(ButtonStateBinder(this, collector, 2))
}
