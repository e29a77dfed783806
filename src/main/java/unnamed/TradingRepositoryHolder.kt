package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest

/**
 * Wraps the repository so it can be passed around as a single holder value.
 */
class TradingRepositoryHolder(
    val tradingRepository: TradingRepository
) {
    /** Ends the live candles of the request's asset (ChartHistoryRepository, before it follows another). */
    suspend operator fun invoke(request: CommonGetBetRequest) = tradingRepository.unsubscribeBetCandles(request)
}
