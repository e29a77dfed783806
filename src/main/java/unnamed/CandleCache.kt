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
