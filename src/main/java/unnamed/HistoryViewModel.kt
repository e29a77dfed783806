package unnamed

import android.text.format.DateUtils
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
    val _summaryState = SharedFlows.create(0, null, 7)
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
            val converted1 = Instant.ofEpochMilli(time)
            val convertedTime = LocalDateTime.ofInstant(converted1, zi)
            // Yesterday is only detected within the same month and year: an item from the 31st
            // viewed on the 1st is not matched and is shown as a full date.
            if (now.getYear() == convertedTime.year && now.monthValue == convertedTime.monthValue) {
                yesterday = ((now.dayOfMonth) == (convertedTime.dayOfMonth + 1))
            }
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
