package unnamed

/**
 * A tick's update of the chart's start time (ChartStartTimeProvider.updateState): the price
 * charts' ticks (kind 0), the MACD chart's (kind 1) and the stochastic chart's (kind 2) start
 * the time scale at the tick's [time] while it has no start yet (-1, before
 * history or a tick set it), and keep it once set.
 */
class ChartTimeMarker(private val kind: Int, private val time: Long) {

    init {
        require(kind in 0..2) { "No chart time marker of kind $kind" }
    }

    /** The start time after this tick, from the start time [start] before it. */
    operator fun invoke(start: Long): Long = if (start < 0) time else start
}
