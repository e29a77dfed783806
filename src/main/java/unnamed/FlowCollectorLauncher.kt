/*
 * Suspends while collecting the flow into a ScopedFlowCollector built from scope, collector and
 * fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun flowCollectorLauncher(
    scope: CoroutineScope,
    flow: Flow<*>,
    collector: FragmentBinding,
    context: ShimmerInvestmentFragment
){
    flow.collect(ScopedFlowCollector(scope, collector, context, 0))
}
