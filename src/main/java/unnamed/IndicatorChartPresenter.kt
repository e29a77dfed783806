/*
 * Chart presenter that adds indicator collaborators to the shared chart base. On chart
 * initialisation it starts one coroutine on the app scope with the chart dispatcher, running the
 * block from pageLoadBlock(this). The job field makes sure later onChartInit calls do not start it
 * again. pendingState is a settable CandleHistory slot that stays null until something assigns it.
 */
package unnamed

import kotlinx.coroutines.Job as CoroutineJob

class IndicatorChartPresenter(
    chartStartTimeProvider: ChartStartTimeProviderImpl,
    priceLinesUseCase: PriceLinesUseCase,
    addBetOnChartUseCase: AddBetOnChartUseCase,
    @JvmField val moveToChartEndUseCase: MoveToChartEndUseCase,
    @JvmField val indicatorOutputToEntryMapper: IndicatorOutputToEntryMapper,
    @JvmField val currentIndicatorChartPositionProvider: CurrentIndicatorChartPositionProvider,
    @JvmField val currentIndicatorProvider: CurrentIndicatorProvider,
    addLimitsOnChartUseCase: AddLimitsOnChartUseCase,
    @JvmField val chartAssetProvider: ChartAssetProvider,
) : BaseChartUseCase(
    chartStartTimeProvider,
    priceLinesUseCase,
    addBetOnChartUseCase,
    addLimitsOnChartUseCase
) {

    @JvmField
    var job: CoroutineJob? = null

    @JvmField
    var pendingState: CandleHistory? = null

    /**
     * Gives the base class the use case that was injected through the constructor.
     */
    override fun getMoveToChartEndUseCase(): MoveToChartEndUseCase = moveToChartEndUseCase

    override fun onChartInit(chart: ChartView) {
        // The base chart setup runs before the collector is launched.
        super.onChartInit(chart)

        // Start collecting indicator data only once per presenter
        if (job == null) {
            // The launched job is stored and never cleared here, so the collector runs at most
            // once for each presenter instance.
            job = CoroutineLauncher.launch(
                AppScopes.scope,
                CoroutineDispatchers.chartDispatcher,
                null,
                pageLoadBlock(this),
                2
            )
        }
    }
}
