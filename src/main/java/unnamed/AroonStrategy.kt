/*
 * Produces a trade direction from the Aroon indicator using TA-Lib. computeIndicatorValues fills
 * the AroonOutput up and down series and sets the inherited directionBuffer and outputBuffer
 * holders. updateIndicatorValues then reads the newest pair from those same arrays, so it must run
 * after a computation. A clear Aroon signal maps to CALL_UP or PUT_DOWN, and otherwise the random
 * fallback decides.
 */
package unnamed

import com.tictactec.ta.lib.Core

class AroonStrategy(
    requestCandlesHistoryUseCase: HistoryDataSource,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val tradingCore: Core,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    aroonIndicatorParamsProvider: AroonParamsProvider,
    appDataRepository: AppDataRepository
) : AbstractLocalDirectionCalculator(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    aroonIndicatorParamsProvider,
    appDataRepository,
) {

    override val indicatorKey: String = IndicatorType.Aroon.indicatorKey

    /**
     * The candle list serves as both the high and the low input; with timePeriod 14 and 100
     * candles, TA-Lib starts output at candle 14 and reports 86 values.
     */
    override suspend fun computeIndicatorValues(
        candles: List<Float>,
        calculatorParams: DirectionCalculatorParams?,
        indicatorParams: IndicatorParams,
        output: BandOutput
    ): CalculationStatus {
        // These casts throw ClassCastException unless the caller passes Aroon state and Aroon
        // output.
        val aroonParams = indicatorParams as AroonStrategyState
        val aroonOutput = output as AroonOutput
        // Results are written into outDown/outUp; begin index and element count go to the inherited holders
        return tradingCore.aroon(
            0,
            candles.lastIndex,
            candles.toFloatArray(),
            candles.toFloatArray(),
            aroonParams.timePeriod,
            directionBuffer,
            outputBuffer,
            aroonOutput.outDown,
            aroonOutput.outUp
        )
    }

    override suspend fun updateIndicatorValues(
        output: BandOutput,
        indicatorParams: IndicatorParams
    ): DirectionOutcome {
        val aroonOutput = output as AroonOutput
        val aroonParams = indicatorParams as AroonStrategyState
        // Only the newest up/down pair decides: the last of the outputBuffer.value values written.
        val upC = aroonOutput.outUp[outputBuffer.value - 1]
        val downC = aroonOutput.outDown[outputBuffer.value - 1]
        Logger.log(this, "upValue -> $upC, downValue -> $downC")
        // Example: up 85.7 with down 14.3 gives CALL_UP; both above 50, or either exactly 50,
        // falls through to a random direction.
        return when {
            upC > 50 && downC < 50 -> logAndWrapDirection(TradeDirection.CALL_UP, aroonParams)
            downC > 50 && upC < 50 -> logAndWrapDirection(TradeDirection.PUT_DOWN, aroonParams)
            else -> sendRandomDirection()
        }
    }

}
