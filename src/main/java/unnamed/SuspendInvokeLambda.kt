/*
 * Returns a suspend block that does nothing until it runs; it then launches a task for the given
 * lifecycle state that calls collectIndicators.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState

fun loadIndicatorsAsync(
    scope: LifecycleHolder,
    dispatcher: LifecycleState,
    invocation: IndicatorsState,
    settings: StubGameChartFragment,
    snackbar: RootViewHolder,
): suspend CoroutineScope.() -> Unit = {
    scope.launchIndicatorsTask(
        dispatcher
    ) {
        collectIndicators(invocation, settings, snackbar)
    }
}
