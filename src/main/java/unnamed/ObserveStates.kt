package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Collects chartSeries with a CollectLambda bound to the received scope.
 */
fun observeStates(
    chartSeries: ChartSeries,
    baseFragment: BaseWebFragment,
): suspend (iYYyD44vxD9RTQu54ZjXhpjG6i) -> Unit = { coroutineScope ->
    chartSeries.collect(CollectLambda(coroutineScope, baseFragment, 3))
}
