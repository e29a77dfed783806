/*
 * Decides a trade direction by majority vote over a set of other direction calculators.
 * computeIndicatorValues runs each calculator on the same candles and previous parameters, then
 * stores how many returned CALL_UP and PUT_DOWN in the DirectionCountsOutput passed in as
 * intermediateResult. updateIndicatorValues later reads those counts from the same object, so it
 * must be called after computeIndicatorValues has filled it. Both methods cast their arguments, so
 * a mismatched type makes the cast throw.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint

class SummaryDirectionCalculator(
    private val directionCalculatorsSet: Set<DirectionsResult>,
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    summaryIndicatorParamsProvider: SummaryIndicatorDelegate,
    appDataRepository: AppDataRepository,
) : AbstractLocalDirectionCalculator(
    requestCandlesHistoryUseCase = requestCandlesHistoryUseCase,
    getPlatformTimeUseCase = getPlatformTimeUseCase,
    randomCalculator = randomDirectionCalculator,
    tradingAssetsProvider = tradingAssetsProvider,
    subscribeToValueUpdatesUseCase = subscribeToValueUpdatesUseCase,
    indicatorParamsProvider = summaryIndicatorParamsProvider,
    appData = appDataRepository,
) {
    override val indicatorKey: String = IndicatorType.Summary.indicatorKey

    override suspend fun computeIndicatorValues(
        dataPoints: CandlesList,
        prevDirCalcState: DirectionCalculatorParams?,
        rangeState: IndicatorParams,
        intermediateResult: BandOutput
    ): CalculationStatus {
        val directionCountsOutput = intermediateResult as DirectionCountsOutput
        var callUpCounter = 0
        var putDownCounter = 0

        directionCalculatorsSet.forEach {
            // The cast throws if any set element is not an AbstractLocalDirectionCalculator.
            val calculator = it as AbstractLocalDirectionCalculator
            // without previous parameters the calculator is skipped
            if (prevDirCalcState == null) return@forEach
            // When prevDirCalcState is null, every calculator is skipped and both counts stay
            // zero, which later leads to a random direction.
            val result = calculator.processCandles(dataPoints, prevDirCalcState)

            when (result.direction) {
                TradeDirection.CALL_UP -> callUpCounter++
                TradeDirection.PUT_DOWN -> putDownCounter++
                else -> {}
            }
        }

        // Both counts overwrite whatever the shared output object held before, so stale counts
        // from an earlier run do not carry over.
        directionCountsOutput.callUpCount = callUpCounter
        directionCountsOutput.putDownCount = putDownCounter

        return CalculationStatus.Success
    }

    override suspend fun fetchCandles(params: DirectionCalculatorParams): TradeDirection {
        // use method from parent
        return super.fetchCandlesHistory(params)
    }

    override suspend fun updateIndicatorValues(
        intermediateResult: BandOutput,
        rangeState: IndicatorParams
    ): DirectionWrapper {
        val directionCountsOutput = intermediateResult as DirectionCountsOutput
        val summaryParams = rangeState as DirectionParams
        val upperCnt = directionCountsOutput.callUpCount
        val lowerCnt = directionCountsOutput.putDownCount
        // Results that were neither direction fall here; for example, 5 calculators with 2 up and
        // 1 down give 2.
        val zeroCnt = directionCalculatorsSet.size - upperCnt - lowerCnt

        Logger.log(
            this,
            "call-up count: $upperCnt, put-down count: $lowerCnt, random results: $zeroCnt"
        )

        // the majority decides the direction; a tie falls back to a random one
        return when {
            // With 2 up and 1 down the answer is CALL_UP; equal counts, including 0 and 0, go to
            // the random branch.
            upperCnt > lowerCnt -> logAndWrapDirection(TradeDirection.CALL_UP, summaryParams)
            upperCnt < lowerCnt -> logAndWrapDirection(TradeDirection.PUT_DOWN, summaryParams)
            else -> super.sendRandomDirection()
        }
    }

}
