/*
 * Passes the chart start time, price line, bet and limit collaborators to BaseChartUseCase, and
 * returns the held ChartAutoScroller whenever the base asks for it.
 */
package unnamed

class ChartInitializer(
    chartStartTimeProvider: ChartStartTimeProvider,
    priceLinesUseCase: PriceLinesUseCase,
    addBetOnChartUseCase: AddBetOnChartUseCase,
    @JvmField val moveToChartEndUseCase: ChartAutoScroller,
    addLimitsOnChartUseCase: AddLimitsOnChartUseCase,
) : BaseChartUseCase(
    chartStartTimeProvider,
    priceLinesUseCase,
    addBetOnChartUseCase,
    addLimitsOnChartUseCase,
) {
    override fun getMoveToChartEndUseCase(): ChartAutoScroller {
        return moveToChartEndUseCase
    }
}
