package unnamed

/**
 * The Ultimate Oscillator's local direction calculator (the chart graph's thirteenth, over
 * UltOscillatorProvider's parameters; the first commit keeps its parameters and provider but not
 * this class): TA-Lib's ultOsc over the closes, the one price series serving as high, low and close
 * as in the other close-only strategies. Below 50 gives CALL_UP, above PUT_DOWN (the midline
 * reading Williams %R's strategy makes); exactly 50 a random direction.
 */
class UltOscillatorStrategy(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    indicatorParamsProvider: UltOscillatorProvider,
    appDataRepository: AppDataRepository
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    indicatorParamsProvider,
    appDataRepository,
) {
    override val indicatorKey: String = IndicatorType.UltOscillator.indicatorKey

    override suspend fun computeIndicatorValues(
        list: CandlesList,
        gu: DirectionCalculatorParams?,
        dl: IndicatorParams,
        band: BandOutput
    ): CalculationStatus {
        dl as UltOscillatorParams
        band as IndicatorBuffer
        val prices = list.toFloatArray()
        return core.ultOsc(0, prices.lastIndex, prices, prices, prices, dl.period1, dl.period2, dl.period3, directionBuffer, outputBuffer, band.values)
    }

    override suspend fun updateIndicatorValues(band: BandOutput, dl: IndicatorParams): DirectionOutcome {
        band as IndicatorBuffer
        // The newest value: the last of the outputBuffer.value values written.
        val value = band.values[outputBuffer.value - 1]
        Logger.log(this, "real: $value")
        return when {
            value < 50.0 -> logAndWrapDirection(TradeDirection.CALL_UP, dl)
            value > 50.0 -> logAndWrapDirection(TradeDirection.PUT_DOWN, dl)
            else -> sendRandomDirection()
        }
    }
}
