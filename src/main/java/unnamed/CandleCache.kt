package unnamed

class CandleCache(
    cachedCandlesProviderBase: QueuePair
) : CandleRateSmoother(cachedCandlesProviderBase) {

    /**
     * Overridden as a no-op, so added entries never reach CandleRateSmoother.
     */
    override fun addEntry(entry: CandleEntry) {
        // Entries are ignored by this provider.
    }
}

/**
 * The indicator chart presenter's position provider: the chart smoother the first commit builds
 * for no other chart (the MACD chart's is SmoothCandlesProvider, the stochastic's
 * SmoothingCandlesProvider).
 */
typealias CurrentIndicatorChartPositionProvider = CandleCache
