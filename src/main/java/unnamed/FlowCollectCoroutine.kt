package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Every emitted value goes to a ButtonStateBinder bound to this receiver and the collector.
 */
suspend fun iYYyD44vxD9RTQu54ZjXhpjG6i.flowCollect(source: xEYSTH4BiqpXiQN, collector: CreateAccountFragment) {
    source.collect(ButtonStateBinder(this, collector, 2))
}
