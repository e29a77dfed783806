/*
 * Returns a suspend block that runs a ChartLoadBlock, built from the series and fragment, through
 * runWhileLifecycleActive with the owner and state.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope

fun chartLoadTask(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    chartSeries: ChartSeries,
    profileEditFragment: ProfileEditFragment,
): suspend (CoroutineScope) -> Unit = {
    WhileLifecycleActive.runWhileLifecycleActive(lifecycleOwner, state, ChartLoadBlock(chartSeries, null, profileEditFragment))
}
