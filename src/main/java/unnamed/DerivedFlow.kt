package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * [source]'s values, each passed on once when it changes (the trade panel watches the account's
 * indicator state through it); [kind] is the derivation's number, as the first commit's flow
 * classes carry it.
 */
class DerivedFlow<T>(private val source: Flow<T>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.distinctUntilChanged().collect(collector)
    }
}
