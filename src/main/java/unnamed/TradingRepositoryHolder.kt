package unnamed

/**
 * Wraps the repository so it can be passed around as a single holder value.
 */
class TradingRepositoryHolder(
    val tradingRepository: TradingRepository
)
