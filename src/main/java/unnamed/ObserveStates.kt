/*
 * Returns a suspend block collecting chartSeries through a CollectLambda bound to the running
 * scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun observeStates(
    chartSeries: ChartSeries,
    baseFragment: BaseWebFragment,
): suspend (CoroutineScope) -> Unit = { coroutineScope ->
    chartSeries.collect(CollectLambda(coroutineScope, baseFragment, 3))
}
