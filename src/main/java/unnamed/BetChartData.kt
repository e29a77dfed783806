package unnamed

import com.github.mikephil.charting.data.Entry

/**
 * The chart of a closed bet on its result sheet (ChartDataLoader builds it from the asset's
 * candles): the line before the bet, the bet's own stretch from its open to its close, the line
 * after it, and the point that carries the line on to the chart's end (null when the candles reach
 * it). x is seconds from the first point before the bet.
 */
data class BetChartData(
    val beforeEntries: List<Entry>,
    val minorEntries: List<Entry>,
    val afterEntries: List<Entry>,
    val nullifierEntry: Entry?,
) {
    // Under the names the result sheet (BetResultDialog) draws them by.
    val precedingValues: List<Entry> get() = beforeEntries
    val mainValues: List<Entry> get() = minorEntries
    val subsequentValues: List<Entry> get() = afterEntries
    val currentValue: Entry? get() = nullifierEntry
}

/** Why a bet's result sheet has no chart: no candles could be loaded or none fit ([NO_POINT]), or the server had none ([EMPTY]). */
enum class ChartLoadError {
    NO_POINT,
    EMPTY,
}
