/*
 * Starts a load for one LoadType. It updates that type's status under the state holder's mutex,
 * then emits the matching source's flow to the collector. A type already marked DONE gets an empty
 * event flow instead.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.withLock
import androidx.paging.LoadType

class ConfigRequestCollector(
    private val repository: Pager,
    private val context: LoadType,
) : suspend (FlowCollector<Any?>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, position: Int) {
        val holder = repository.stateHolder
        val flow: Flow<Any?> = run {
            holder.mutex.withLock {
                val state = holder.state
                // Nothing left to load for this key
                if (state.statuses.get(context) == LoadStatus.DONE) {
                    // Leaving the run block here still releases the mutex, because withLock
                    // unlocks on exit.
                    return@run LoadEventFlow(emptyArray())
                }
                val statuses = state.statuses
                // A StickyStatus is kept as it is; any other status becomes RUNNING.
                if (statuses.get(context) !is StickyStatus) {
                    statuses.put(context, LoadStatus.RUNNING)
                }
            }
            // The flow is built after the lock is released. The boolean passed is position != 0,
            // so position 0 gives false.
            IndexedFlow(
                FlowFactory.create(repository.sources.find(context), position != 0),
                position,
                0
            )
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}
