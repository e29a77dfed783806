package unnamed

import androidx.lifecycle.LifecycleOwner as I3uMxugJOk9iiD9HVTXg1
import androidx.lifecycle.Lifecycle.State as NHmdQfejQeB44rJ
import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * The returned step runs a ChartLoadBlock for chartSeries through runWhileLifecycleActive.
 */
fun chartLoadTask(
    lifecycleOwner: I3uMxugJOk9iiD9HVTXg1,
    state: NHmdQfejQeB44rJ,
    chartSeries: ChartSeries,
    profileEditFragment: ProfileEditFragment,
): suspend (iYYyD44vxD9RTQu54ZjXhpjG6i) -> Unit = {
    WhileLifecycleActive.runWhileLifecycleActive(lifecycleOwner, state, ChartLoadBlock(chartSeries, null, profileEditFragment))
}
