package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * The trading history's paging sources (the history screen's view model holds it): each source
 * reads the closed positions page by page through [repository] (cached per balance and page),
 * as rows with their assets' names and icons.
 */
class TradingHistoryPagingUseCase(
    private val repository: TradingHistoryRepository,
    /** The account whose history the sources read; null: the selected account mode's. */
    private val mode: AccountMode? = null,
    /** The selected account mode's pages with their rows' types (robot or platform), when given. */
    private val pages: TradingHistoryPageLoader? = null,
) {

    /** A new source from the first page (a refresh of the list takes a new one). */
    fun createPagingSource(): PagingSource<Int, TradingHistoryItem> =
        if (mode == null && pages != null) HistoryPagesSource(pages) else TradingHistoryPagingSource(repository, mode)

    /** The sources of [mode]'s account (a trading history tab's). */
    fun forMode(mode: AccountMode) = TradingHistoryPagingUseCase(repository, mode)
}

/**
 * The selected account mode's pages of [type]'s trades through [pages] (TradingHistoryPageLoader): a page that could
 * not be loaded is a load error, one with no trade of the type while more are expected is empty
 * with a next page, an empty list ends the history.
 */
class HistoryPagesSource(
    private val pages: TradingHistoryPageLoader,
    private val type: HistoryItemType = HistoryItemType.ALL,
) : PagingSource<Int, TradingHistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TradingHistoryItem> {
        val page = params.key ?: 0
        val items = when (val result = pages.loadHistoryPage(page, type)) {
            HistoryPageResult.NoHistoryResult -> return LoadResult.Error(IllegalStateException("The trading history's page $page could not be loaded"))
            HistoryPageResult.EmptyListResult -> null
            is HistoryPageResult.ResultWithList -> result.items
        }
        return LoadResult.Page(items.orEmpty(), if (page > 0) page - 1 else null, if (items?.isEmpty() == true) null else page + 1)
    }

    override fun getRefreshKey(state: PagingState<Int, TradingHistoryItem>): Int? = null
}

/**
 * Pages of the trading history, keyed by page number from 0. A page that can't be loaded (the
 * request failed, or no asset list came to name the rows) is a load error the list can retry; an
 * empty page ends the list.
 */
class TradingHistoryPagingSource(
    private val repository: TradingHistoryRepository,
    private val mode: AccountMode? = null,
) : PagingSource<Int, TradingHistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TradingHistoryItem> {
        val page = params.key ?: 0
        val positions = repository.fetchPositionsPage(page, mode)
            ?: return LoadResult.Error(IllegalStateException("The trading history's page $page could not be loaded"))
        val items = if (positions.isEmpty()) emptyList() else with(repository) {
            positions.map { it.toHistorySummary() }.enrichSummariesWithAssets()
        } ?: return LoadResult.Error(IllegalStateException("No assets to show the trading history's page $page"))
        return LoadResult.Page(
            data = items,
            prevKey = if (page > 0) page - 1 else null,
            nextKey = if (positions.isEmpty()) null else page + 1,
        )
    }

    /** A refresh starts again from the page nearest the last position seen. */
    override fun getRefreshKey(state: PagingState<Int, TradingHistoryItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
