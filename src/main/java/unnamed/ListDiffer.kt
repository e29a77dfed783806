/*
 * Holds the update callback and both dispatchers, wires a MainListener and a DiffRunner back to
 * itself, and exposes the runner's results as a ResultFlow and its data store as a ListStateFlow.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

class ListDiffer(
    updateCallback: DifferUpdateCallback,
    mainDispatcher: CoroutineContext,
    workerDispatcher: CoroutineContext
) {

    var isUpdating: Boolean = false

    val diffCallback: DiffCallback = DiffCallbacks.itemCallback
    val updateCallback: ListUpdateCallback = updateCallback
    val mainDispatcher: CoroutineContext = mainDispatcher
    val workerDispatcher: CoroutineContext = workerDispatcher

    val mainListener = MainListener(this)
    /**
     * Must stay after mainListener and before the flows below, because Kotlin runs property
     * initializers in declaration order and an earlier read would see an unassigned value.
     */
    val diffRunner = DiffRunner(this, mainListener, mainDispatcher)

    val maxScheduledGeneration: AtomicInteger = AtomicInteger(0)
    val currentList: ResultFlow = FlowConverters.toResultFlow(diffRunner.resultFlow)
    val readOnlyList: ListStateFlow = ListStateFlow(diffRunner.appDataStore)

    companion object {
        init {
            // Installs a default executor unless one is already set.
            ExecutorHolder3.executor = ExecutorHolder3.executor ?: DefaultExecutor()
        }
    }
}
