/*
 * Wraps flow and collector in a StateCollector and runs it through repeatOnLifecycle, which starts
 * that block each time the owner reaches state and cancels it when the owner drops below.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectFlow (lifecycleOwner: LifecycleOwner, state: State, flow: Flow<RateItem>, collector: FlowCollector<RateItem>) {
    return repeatOnLifecycle(lifecycleOwner, state, StateCollector(flow, null, collector) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
}
