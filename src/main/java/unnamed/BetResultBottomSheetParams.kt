package unnamed

import com.base.core.backend.localmodels.Bet

/**
 * Display-ready values for the bet result sheet. Amounts and names are preformatted strings, and
 * the candles load asynchronously.
 */
data class BetResultBottomSheetParams(
        val assetIconUrl: String,
        val assetNameWithPercent: String,
        val betStartAmount: String,
        val betResult: Bet.Result,
        val betTimeInfo: Bet.TimeInfo,
        val direction: TradeDirection,
        val strike: Double,
        val closePrice: Double,
        val candlesAsync: Async<List<Candle>>
)
