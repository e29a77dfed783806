package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flows] together, as a list in the flows' order, emitted each time one of
 * them changes (once all have a value). [kind] is the combination: 0 (the account screen's section
 * flags) is the plain list; another kind throws.
 */
class CombinedStates(private val flows: Array<out Flow<*>>, val kind: Int) : Flow<List<Any?>> {

    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        if (kind != 0) throw IllegalStateException("No combination for kind $kind")
        combine(*flows) { values -> values.toList() }.collect(collector)
    }
}
