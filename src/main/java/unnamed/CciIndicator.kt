package unnamed

import kotlinx.coroutines.flow.first

class CciIndicator(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    private val cciIndicatorParamsProvider: IndicatorParamsProvider,
    appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    cciIndicatorParamsProvider,
    appDataRepository
) {

    override val indicatorKey = IndicatorType.CCI.indicatorKey

    override suspend fun computeIndicatorValues(
        candles: List<Float>,
        directionCalculatorParams: DirectionCalculatorParams?,
        indicatorParams: IndicatorParams,
        output: BandOutput
    ): CalculationStatus {
        // The same price list fills all three price arrays; each toFloatArray call makes its own
        // copy. The range covers every index from 0 to the last.
        return core.cci(
            0,
            ArrayUtils.lastIndex(candles),
            candles.toFloatArray(),
            candles.toFloatArray(),
            candles.toFloatArray(),
            (indicatorParams as CciParams).period,
            directionBuffer,
            outputBuffer,
            (output as IndicatorBuffer).values
        )
    }

    /**
     * Вычисляет значения CCI на основе переданного списка цен.
     *
     * Получает параметры CCI из [cciIndicatorParamsProvider], создает буфер для хранения
     * вычисленных значений и передает их в расчет индикатора.
     *
     * @param candles список цен — основной вход для расчета CCI.
     */
    suspend fun calculateCciFromPrices(
        candles: List<Float>
    ): List<Double> {
        // first() takes only the current parameters and suspends until the provider emits once. A
        // non-CciParams value throws ClassCastException.
        val params = cciIndicatorParamsProvider.getIndicatorFlow().first() as CciParams
        val buffer = params.createState()
        return mapCandlesWithPadding(candles, params, buffer, ::newestValue, 0.0)
    }

    override suspend fun fetchCandles(
        directionCalculatorParams: DirectionCalculatorParams
    ): TradeDirection {

        // Without waiting for a signal, the direction comes from the candle history (fetchCandlesHistory).
        if (!directionCalculatorParams.needWaitIndicatorSignal) {
            return fetchCandlesHistory(directionCalculatorParams)
        }

        val params = cciIndicatorParamsProvider.getIndicatorFlow().first() as CciParams
        return computeIndicator(
            directionCalculatorParams,
            params,
            params.createState(),
            // A signal only once the newest CCI leaves the -100..100 band.
            { output -> newestValue(output).takeIf { it >= SIGNAL_LEVEL || it <= -SIGNAL_LEVEL } },
            { },
            { prices: List<Float> -> calculateCciFromPrices(prices) }
        )
    }

    /** The newest CCI the last computation wrote. */
    private fun newestValue(output: BandOutput): Double =
        (output as IndicatorBuffer).values[outputBuffer.value - 1]

    override suspend fun updateIndicatorValues(
        output: BandOutput,
        indicatorParams: IndicatorParams
    ): DirectionOutcome {
        // Throws ClassCastException unless output is an IndicatorBuffer.
        val rsiValues = (output as IndicatorBuffer).values
        val params = indicatorParams as CciParams
        val lastIndex = rsiValues[outputBuffer.value - 1]
        Logger.info(this, "real: $lastIndex")

        // Negative CCI gives CALL_UP and positive gives PUT_DOWN. Exactly 0.0 or NaN fails both
        // comparisons and falls through to a random direction.
        return when {
            lastIndex < 0.0 -> logAndWrapDirection(TradeDirection.CALL_UP, params)
            lastIndex > 0.0 -> logAndWrapDirection(TradeDirection.PUT_DOWN, params)
            else -> sendRandomDirection()
        }
    }

    private companion object {
        /** The CCI level (either sign) whose crossing the signal wait takes as a signal. */
        const val SIGNAL_LEVEL = 100.0
    }
}
