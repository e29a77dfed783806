/*
 * Coroutine body that builds a ReadSuspendLambda from the flow and collector and runs it under
 * repeatOnLifecycle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ScopedBlockRunner(
    private val scope: LifecycleOwner,
    private val minState: LifecycleState,
    private val collector: Flow<Any?>,
    private val block: ValueCollector,
) : SuspendLambda(2) {
    override suspend fun invoke(value: CoroutineScope) {
        val flow = ReadSuspendLambda(collector, null, block)
        // It is restarted whenever the owner reaches minState and cancelled when the owner falls
        // below it.
        repeatOnLifecycle(scope, minState, flow)
    }
}
