/*
 * Suspend lambda that, when invoked, runs CollectFlowLambda for the flow and fragment under
 * repeatOnLifecycle, so collection restarts each time the owner reaches minActiveState and is
 * cancelled when the lifecycle drops below it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectStateSuspendLambda2(
    val lifecycleOwner: LifecycleOwner,
    val minActiveState: Lifecycle.State,
    val flow: Flow<Any>,
    val collector: CreateAccountFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            lifecycleOwner.repeatOnLifecycle(minActiveState, CollectFlowLambda(flow, collector))
    }
}
