package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/* Returns a coroutine body that collects [interestRepository] with a collector
 * bound to the running scope and [dependencies]. */
fun SuspendLoadAction(
    interestRepository: Flow<*>,
    dependencies: VpnInstructionFragment
): suspend CoroutineScope.() -> Unit = {
    interestRepository.collect(ScopedFlowCollector(20, this, dependencies))
}
