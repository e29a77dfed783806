/*
 * Runs a CollectCoroutine over the given scope, context and collector under the owner's lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class SuspendLambdaRepeater(
    val state: LifecycleState,
    val owner: LifecycleOwner,
    val scope2: CoroutineScope2,
    val context2: CoroutineContext2,
    val collector: Collector,
) {
    /**
     * Suspends until the owner is destroyed, restarting collection each time the state is reached
     * again.
     */
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(state, CollectCoroutine(scope2, context2, collector))
    }
}
