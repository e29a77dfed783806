/*
 * Packages a lifecycle-bound flow collection as a suspend function value; the scope passed to
 * invoke is never used.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RepeatOnLifecycleCollectLambda(
    val lifecycle: Lifecycle,
    val state: Lifecycle.State,
    val flow: Flow<Any?>,
    val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starts collecting each time the lifecycle reaches state, and cancels collection whenever
        // it falls below.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(collector)
        }
    }
}
