package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Coroutine block that hands flow and collector to repeatOnLifecycle for the given state.
fun <T> LifecycleOwner.collectFlow(
	state: LifecycleState,
	flow: Flow<T>,
	collector: FlowCollector<in T>,
): suspend CoroutineScope.() -> Unit = {
	this@collectFlow.repeatOnLifecycle(state) { flow.collect(collector) }
}
