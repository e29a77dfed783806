package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Coroutine block that loads the data source of the presenter and collects it into the presenter.
 */
fun pageLoadBlock(presenter: IndicatorChartPresenter): suspend LaunchScope.() -> Unit = {
    presenter.indicatorOutputToEntryMapper.loadDirections().collect(PresenterFlowCollector(presenter, 22))
}

/**
 * The indicator chart presenter's collectors, by [index]: 22 the mapper's chart histories
 * (pageLoadBlock), each drawn on the main thread (onHistoryLoaded). Another index throws.
 */
class PresenterFlowCollector(
    private val presenter: IndicatorChartPresenter,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            22 -> if (value is CandleHistory) {
                withContext(AppDispatchers.main) { presenter.onHistoryLoaded(value) }
            }
            else -> throw IllegalStateException("No collector for index $index")
        }
    }
}
