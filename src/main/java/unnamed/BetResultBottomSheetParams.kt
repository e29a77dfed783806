package unnamed

import com.base.core.backend.localmodels.Bet

/**
 * Display-ready values for the bet result sheet. Amounts and names are preformatted strings, and
 * the chart loads asynchronously: [candlesAsync] gives the bet's chart ([BetChartData]) or why there
 * is none ([ChartLoadError]), as ChartDataLoader builds it.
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
        val candlesAsync: suspend () -> Any
)
