package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the holder's state through a distinct-filtering flow
fun collectDistinctState(holder: StateHolder): suspend CoroutineScope.() -> Unit = {
    var flow: Flow<*> = FlowAdapters.toFlow(holder.store.state)
    val keySelector = DistinctKey.DEFAULT
    val equivalence = DistinctEquality.DEFAULT
    // Reuse the flow when it already filters with the same selector and equality
    if (flow !is DistinctFlow || flow.keySelector !== keySelector || flow.equivalence !== equivalence) {
        // Wrapping only when needed avoids stacking a second distinct filter on a flow that
        // already drops repeated values.
        flow = DistinctFlow(flow, keySelector)
    }
    flow.collect(StateCollector(holder))
}
