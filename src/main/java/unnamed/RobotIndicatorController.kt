/*
 * Combines a locally emitted indicator value with the provider's indicator state through
 * IndicatorCollector, and passes the result through distinctUntilChanged into indicatorJob.
 * updateIndicator feeds the local side: it takes the first value that an EligibilityFlowCollector
 * yields from the provider state and the given chart data, then emits it.
 */
package unnamed

class RobotIndicatorController(
    val robotIndicatorProvider: RobotIndicatorProvider,
    experimentProviderApi: ExperimentsProviderApi
) {
    val experimentsLazy = LazyFactory.create(
        ExperimentsFunction(experimentProviderApi, 1)
    )
    val indicatorFlow = ChartValueMapper.create(0)

    val indicatorJob = FlowExtensions.distinctUntilChanged(
        FlowExtensions.combine(
            indicatorFlow,
            robotIndicatorProvider.indicatorState,
            IndicatorCollector(this, null, 1)
        )
    )

    suspend fun updateIndicator(chartData: ChartData) {
        indicatorFlow.emit(
            FlowExtensions.first(
                EligibilityFlowCollector(
                    14,
                    robotIndicatorProvider.indicatorState,
                    chartData
                )
            )
        )
    }

}
