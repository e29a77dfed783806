package unnamed

class ChartStartTimeProvider2 : ChartStartTimeProvider {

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

    override fun sortEntries(entries: ArrayList<Pair<Long, Float>>): List<RBTree.Entry<*>> {
        // Map and filter the entries, drop duplicates by selector, then convert them.
        val filter = SequenceUtils.filterPairs(
            SequenceUtils.mapSequence(
                CollectionUtils.asSequence(entries),
                DispatchLambda(this, 19)
            ),
            LambdaDispatcher.PAIR_VALID_ALT
        )
        // Entries are scanned with the pair's float second value starting from 0, then each result
        // is converted to a tree entry.
        return SequenceUtils.toList(
            SequenceUtils.mapSequence(
                PairScan(
                    filter,
                    LambdaDispatcher.PAIR_FLOAT_SECOND,
                    0
                ),
                LambdaDispatcher.PAIR_ENTRY_ALT
            )
        )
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
typealias ElapsedTimeTracker = ChartStartTimeProvider2
