/*
 * Applies six boolean flags to the chart page's views as one coroutine step that never suspends
 * and always returns Unit. invoke copies the flags into a fresh instance and runs invokeSuspend at
 * once. invokeSuspend first calls beginContentTransition on the fragment, before any visibility
 * change. It then sets the trade, history, separator, empty-state and load-state views on the
 * binding. Last, it swaps the chart item's progress views against its trade details according to
 * isHidden.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function7

/**
 * Function7 takes the six flags in order, then the continuation.
 */
class PlatformChartVisibilityLambda(
    val state: PlatformChartContainerFragment,
    val binding: PageKeyHolder,
    completion: Continuation<Any?>
) : SuspendLambdaBase(7, completion), Function7<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Continuation<Any?>, Any?> {
    /**
     * These fields are filled only by invoke, in parameter order b to b6; the instance that invoke
     * is called on keeps these defaults.
     */
    var hasActiveTrades: Boolean = false
    var showTradeHistory: Boolean = false
    var hasError: Boolean = false
    var isLoading: Boolean = false
    var showViewAll: Boolean = false
    var isHidden: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        val hasTrades = hasActiveTrades
        val showHistory = showTradeHistory
        val error = hasError
        val loading = isLoading
        val viewAll = showViewAll
        val hidden = isHidden
        this.state.beginContentTransition()
        // isError holds when any of error, history or loading is set, so it also covers plain
        // history display; with only loading set it is true, but showProgressUnder is true too, so
        // the history title stays GONE.
        val isError = error || showHistory || loading
        // True only while loading with no history and no error; the title stays hidden then.
        val showProgressUnder = !showHistory && !error && loading
        this.binding.platformChartActiveTradeViews.setVisibility(if (hasTrades) View.VISIBLE else View.GONE)
        this.binding.platformChartTradeHistoryViews.setVisibility(if (showHistory) View.VISIBLE else View.GONE)
        this.binding.platformChartTradeHistoryTitleText.setVisibility(if (isError && !showProgressUnder) View.VISIBLE else View.GONE)
        this.binding.platformChartLowerSeparator.setVisibility(if (hasTrades && isError) View.VISIBLE else View.GONE)
        // The no-trades text shows only when hasTrades, error, history and loading are all false.
        this.binding.platformChartNoTrades.setVisibility(if (hasTrades || isError) View.GONE else View.VISIBLE)
        // The load-state panel gives way to the history list: it shows for error or loading only
        // while history is off.
        this.binding.tradingHistoryState.root.setVisibility(if ((error || loading) && !showHistory) View.VISIBLE else View.GONE)
        // The error group and the progress bar never show together, because loading hides the
        // error group.
        this.binding.tradingHistoryState.tradingHistoryErrorGroup.setVisibility(if (error && !loading) View.VISIBLE else View.GONE)
        this.binding.tradingHistoryState.tradingHistoryLoadStateProgressBar.setVisibility(if (loading) View.VISIBLE else View.GONE)
        this.binding.platformChartTradeHistoryViewAllText.setVisibility(if (viewAll) View.VISIBLE else View.GONE)

        // The progress views take the place of the trade details while isHidden is set.
        val partItem = this.state.bindingProvider.binding!!.platformChartItem
        val partViews = listOf(
            partItem.signalsContent.root,
            partItem.itemPlatformChartIconProgress,
            partItem.itemPlatformChartSignalsTitle
        )
        for (v in partViews) {
            // INVISIBLE, unlike GONE, keeps these views' layout space, so swapping the two groups
            // does not shift the item's layout.
            v.setVisibility(if (hidden) View.VISIBLE else View.INVISIBLE)
        }

        val chartItem = this.state.bindingProvider.binding!!.platformChartItem
        val partChartViews = listOf(
            chartItem.assetIcon,
            chartItem.assetName,
            chartItem.timeToEnd,
            chartItem.directionIcon,
            chartItem.betAmount,
            chartItem.expectedProfit,
            chartItem.timerIcon
        )
        for (cv in partChartViews) {
            cv.setVisibility(if (hidden) View.INVISIBLE else View.VISIBLE)
        }
        return Unit
    }

    /**
     * Each call builds a new instance rather than changing this one, so every call gets its own
     * copy of the flags.
     */
    override fun invoke(b: Boolean, b2: Boolean, b3: Boolean, b4: Boolean, b5: Boolean, b6: Boolean, continuation: Continuation<Any?>): Any? {
        val k = PlatformChartVisibilityLambda(this.state, this.binding, continuation)
        k.hasActiveTrades = b
        k.showTradeHistory = b2
        k.hasError = b3
        k.isLoading = b4
        k.showViewAll = b5
        k.isHidden = b6
        return k.invokeSuspend(Unit)
    }
}
