package unnamed

import android.text.format.DateUtils
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class HistoryViewModel(
    val bottomSheetChartUseCase: ChartDataLoader,
    val tradingHistoryPagingSourcesUseCase: TradingHistoryPagingUseCase,
    val platformChangesListener: TradingStateHolder,
    clearGlobalClearStateListener: ClearGlobalClearStateListener
) : TradingHistoryState(clearGlobalClearStateListener)
{
    val selectedRange = StateFlows.create(0)

    val _chartDataState = SharedFlows.create(0, null, 7)
    val chartData = BackPressState(_chartDataState)

    val _historyDataState = SharedFlows.create(0, null, 7)
    val historyData = BackPressState(_historyDataState)

    val isLoading = StateFlows.create(false)
    val tradingHistoryPager = FlowOps.wrapFlow(FlowMapper(selectedRange, 18))
    val _summaryState = MutableSharedFlow<HistorySummary>(replay = 1)
    val summary = BackPressState(_summaryState)

    val historyFlow = FlowOps.combine(selectedRange, isLoading, HistoryCombineLambda(null))


    fun formatHistoryDate(item: TradingHistoryItem): TradingHistorySeparator
    {
        var text: Int? = null
        var formatted: String? = null
        var yesterday = false
        val time = item.startTimeMillis

        // Same-day items get a fixed label resource and no formatted text; exactly one of the two
        // separator fields is set.
        if (DateUtils.isToday(time)) {
            text = StringResources.label_zero_days
        } else {
            val zi = ZoneId.systemDefault()
            val now = LocalDateTime.now(zi)
            val convertedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zi)
            // Yesterday is matched by calendar date, also across month and year boundaries.
            yesterday = convertedTime.toLocalDate() == now.toLocalDate().minusDays(1)
            if (yesterday) {
                text = StringResources.yesterday_text
            } else {
                text = null
                // Formats in the default locale and system time zone, e.g. a medium-style date.
                formatted = DateFormat.getDateInstance().format(time)
            }
        }
        return TradingHistorySeparator(formatted, text)
    }

    // The history page's paged list (TradingHistoryFragment2, variant 1).

    /**
     * The sources of the history pager's pages, by page index (the trading history screen's tabs,
     * AccountModeViewModel.tabs): the closed positions of the demo account, then the real one's.
     */
    val historySources: List<TradingHistoryPagingUseCase>
        get() = AccountMode.entries.map { tradingHistoryPagingSourcesUseCase.forMode(it) }

    /** Requests to load the list again from its first page (the load-state item's button). */
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The page's error line: set while the last page load failed. */
    val screenState: StateFlow<HistoryScreenState> get() = _screenState
    private val _screenState = MutableStateFlow(HistoryScreenState(null))

    /** Whether the list is scrolled away from its top. */
    val isScrolledDown = MutableStateFlow(false)

    /** A new generation's source over [source]; each load's outcome sets the error line. */
    fun createPagingSource(source: TradingHistoryPagingUseCase): PagingSource<Int, TradingHistoryItem> =
        ReportingHistorySource(source.createPagingSource()) { failed ->
            _screenState.value = HistoryScreenState(if (failed) StringResources.try_again_get_info_text else null)
        }

    fun mapHistoryItems(data: PagingData<TradingHistoryItem>): PagingData<TradingHistoryUiModel> =
        data.map { it as TradingHistoryUiModel }

    /** A day's separator (formatHistoryDate) before the first trade of each day, as historyData's rows have. */
    fun insertDateSeparators(data: PagingData<TradingHistoryUiModel>): PagingData<TradingHistoryUiModel> =
        data.insertSeparators { before, after ->
            if (after !is TradingHistoryItem) return@insertSeparators null
            val separator = formatHistoryDate(after)
            if (before is TradingHistoryItem && formatHistoryDate(before) == separator) null else separator
        }

    /** A trade tapped: its result sheet's model goes to chartData (the page shows the sheet). */
    fun onHistoryItemClick(item: TradingHistoryItem) {
        viewModelScope.launch { emitBetResult(item) }
    }

    fun onListScrolled(canScrollUp: Boolean) {
        isScrolledDown.value = canScrollUp
    }

    /** The load-state item's button: the list is loaded again from its first page. */
    fun onTitleClicked() {
        refreshRequests.tryEmit(Unit)
    }

    /** The scroll-to-top card: the list is loaded again from its first page, the newest trades. */
    fun onCardClicked() {
        isScrolledDown.value = false
        refreshRequests.tryEmit(Unit)
    }

    override fun onStart() {
        // Start work runs on the default dispatcher, not the main thread.
        CoroutineLauncher.launch(
            CoroutineDispatchers.default, null, null, HistoryStartLambda(this, null), 3)
    }

}

/** The activity's view-model factory keys the trading history's view model (TradingHistoryFragment2's) under this name. */
typealias FeedViewModel = HistoryViewModel

/**
 * The trading history screen's view model under the name its fragment (TradingHistoryFragment2,
 * variant 1) and its click listener give it; the fragment's scroll listener (ChatScrollListener)
 * reads the same object as HistoryViewModel.
 */
typealias TradingHistoryViewModel = HistoryViewModel

/** The history page's summary: the title its load-state button shows. */
data class HistorySummary(val title: CharSequence?)

/** The history page's state: the error line's string, none while the loads succeed. */
data class HistoryScreenState(val errorRes: Int?)
