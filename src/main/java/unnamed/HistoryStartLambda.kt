package unnamed

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The trading history's start (HistoryViewModel.onStart, on the default dispatcher): for each page
 * the list reaches (its tradingHistoryPager), the pages up to the one after it are loaded in order
 * through the paging use case's source, each once; the rows so far go to historyData, a day's
 * separator before the first trade of each day (formatHistoryDate) and the empty list's header
 * when there are no trades. isLoading is set while a page loads; a page that fails is asked for
 * again when the list next reaches it.
 */
class HistoryStartLambda(
    private val viewModel: HistoryViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val trades = mutableListOf<TradingHistoryItem>()
        var loadedPages = 0
        var ended = false
        viewModel.tradingHistoryPager.collect { page ->
            val wanted = (page as Int) + 1
            while (!ended && loadedPages <= wanted) {
                viewModel.isLoading.value = true
                val result = try {
                    viewModel.tradingHistoryPagingSourcesUseCase.createPagingSource()
                        .load(PagingSource.LoadParams.Refresh(loadedPages, TradingHistoryRemoteProvider.PAGE_SIZE, false))
                } finally {
                    viewModel.isLoading.value = false
                }
                if (result !is PagingSource.LoadResult.Page) break
                trades += result.data
                loadedPages++
                ended = result.nextKey == null
                viewModel._historyDataState.emit(rows(trades))
            }
        }
    }

    /** The rows of [trades]: the header alone when there are none, else a separator before each day's first trade. */
    private fun rows(trades: List<TradingHistoryItem>): List<TradingHistoryUiModel> {
        if (trades.isEmpty()) return listOf(TradingHistoryEmptyHeader())
        val rows = mutableListOf<TradingHistoryUiModel>()
        var lastSeparator: TradingHistorySeparator? = null
        for (trade in trades) {
            val separator = viewModel.formatHistoryDate(trade)
            if (separator != lastSeparator) {
                rows += separator
                lastSeparator = separator
            }
            rows += trade
        }
        return rows
    }
}
