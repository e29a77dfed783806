package unnamed

import com.github.mikephil.charting.data.Entry

class ChartStartTimeProviderImpl : ChartStartTimeProvider {

    /**
     * Holds the reference timestamp in milliseconds; -1 until setTimestamp is first called, so
     * offsets computed before then are shifted by one.
     */
    private val timerState = FlowFactory.createState(-1L)

    override fun getStartOffset(bet: CurrentBet): Long {
        // Offset of the bet start relative to the current timestamp, for example start 5000 with
        // timestamp 2000 gives 3000.
        return bet.startTimeMillis - timerState.value
    }

    override fun getEndOffset(bet: CurrentBet): Long {
        return bet.endTimeMillis - timerState.value
    }

    override fun getRemaining(timeMillis: Long): Float {
        val value = timeMillis - timerState.value
        return value.toFloat()
    }

    override fun setTimestamp(timestamp: Long) {
        timerState.value = timestamp
    }

    override fun sortEntries(entries: ArrayList<Pair<Long, Float>>): List<Entry> {
        // Each (time, price) pair becomes a point at the time's offset from the start; pairs with
        // no finite offset or price are dropped, and of points at the same x only the first stays.
        return entries.asSequence()
            .map { (time, price) -> getRemaining(time) to price }
            .filter { (x, y) -> x.isFinite() && y.isFinite() }
            .distinctBy { (x, _) -> x }
            .map { (x, y) -> Entry(x, y) }
            .toList()
    }

    /**
     * Exposes the same state object to the formatter, so it observes later timestamp changes.
     */
    override fun asReadOnly(): TimeAxisFormatter {
        return TimeAxisFormatter(timerState)
    }

    override fun updateState(function: ChartTimeMarker) {
        // Compare-and-set retry loop: if another writer changes timerState between the read and
        // the set, the update is recomputed from the fresh value, so no concurrent update is lost.
        while (true) {
            val value = timerState.value
            val newValue = function.invoke(value)
            if (timerState.compareAndSet(value, newValue)) {
                return
            }
        }
    }

}

/** The chart graph reads the same start time under this name (ChartIndicatorLineBuilder, ComponentProvider 16). */
typealias ElapsedTimeTracker = ChartStartTimeProviderImpl
