package unnamed

/** Strategy placeholder whose every operation fails. */
object EmptyStrategy : ResultSyncStrategySelector(0, StrategySettings()) {
    /**
     * Every override throws StrategyException, so a caller reaching this object through any
     * selector method fails instead of getting a strategy.
     */
    override fun setMode(mode: Int) {
        throw StrategyException("Empty strategy!")
    }

    override fun setLevel(level: Int) {
        throw StrategyException("Empty strategy!")
    }

    override fun createStrategy(params: UIMessage): IndicatorSyncStrategy {
        throw StrategyException("Empty strategy!")
    }

    override fun getStrategy(): IndicatorSyncStrategy {
        throw StrategyException("Empty strategy!")
    }

    /**
     * Selection and reselection fail too, so callers must replace this object before syncing.
     */
    override fun selectStrategy(params: SyncParams): IndicatorSyncStrategy {
        throw StrategyException("Empty strategy!")
    }

    override fun reselectStrategy(params: SyncParams): IndicatorSyncStrategy {
        throw StrategyException("Empty strategy!")
    }

    override fun updateStrategy(params: UIMessage): IndicatorSyncStrategy {
        throw StrategyException("Empty strategy!")
    }
}
