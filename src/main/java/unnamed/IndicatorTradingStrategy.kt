/*
 * Turns a list of candle prices into a trade direction using one of four indicators, chosen once
 * by which constructor runs. Each constructor fixes strategyKind, indicatorCore and indicatorKey,
 * and every override then branches on strategyKind. computeIndicatorValues feeds the newest
 * candles through indicatorCore into the band output. updateIndicatorValues reads that output and
 * picks up, down or a random direction. Both methods cast the params and output to the types of
 * the kind, so the objects passed in must match the kind set at construction, or the cast throws
 * ClassCastException.
 */
package unnamed

/** A trading strategy which uses a technical indicator to compute local direction. */
class IndicatorTradingStrategy : AbstractLocalDirectionCalculator {
  /**
   * Set in each constructor from the IndicatorType entry of the same kind, so the key and
   * strategyKind always stay paired.
   */
  override val indicatorKey: String

  /** Which indicator this instance computes: 0 = EMA, 1 = MOM, 2 = ROC, 3 = SMA. */
  val strategyKind: Int

  /**
   * One core does the arithmetic for all four kinds; strategyKind only decides which of its
   * methods is called.
   */
  val indicatorCore: TradingCore

  /** Constructs the EMA trading strategy. */
  constructor(
    requestCandlesHistoryUseCase: HistoryDataSource,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    core: TradingCore,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    indicatorParamsProvider: ChartIndicatorDelegate,
    appDataRepository: AppDataRepository,
  ) : super(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    indicatorParamsProvider,
    appDataRepository,
  ) {
    // The four constructors differ only in the type of the params provider, which is what selects
    // the overload and so the kind.
    this.strategyKind = 0
    this.indicatorCore = core
    this.indicatorKey = IndicatorType.Ema.indicatorKey
  }

  /** Constructs the MOM trading strategy. */
  constructor(
    requestCandlesHistoryUseCase: HistoryDataSource,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    core: TradingCore,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    momIndicatorParamsProvider: MomIndicatorParamsProvider,
    appDataRepository: AppDataRepository,
  ) : super(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    momIndicatorParamsProvider,
    appDataRepository,
  ) {
    this.strategyKind = 1
    this.indicatorCore = core
    this.indicatorKey = IndicatorType.MOM.indicatorKey
  }

  /** Constructs the ROC trading strategy. */
  constructor(
    requestCandlesHistoryUseCase: HistoryDataSource,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    core: TradingCore,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    rocIndicatorParamsProvider: RocIndicatorParamsProvider,
    appDataRepository: AppDataRepository,
  ) : super(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    rocIndicatorParamsProvider,
    appDataRepository,
  ) {
    this.strategyKind = 2
    this.indicatorCore = core
    this.indicatorKey = IndicatorType.Roc.indicatorKey
  }

  /** Constructs the SMA trading strategy. */
  constructor(
    requestCandlesHistoryUseCase: HistoryDataSource,
    getPlatformTimeUseCase: GetPlatformTimeUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    core: TradingCore,
    tradingAssetsProvider: TradingAssetsProvider,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    smaIndicatorParamsProvider: SmaIndicatorParamsProvider,
    appDataRepository: AppDataRepository,
  ) : super(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    smaIndicatorParamsProvider,
    appDataRepository,
  ) {
    this.strategyKind = 3
    this.indicatorCore = core
    this.indicatorKey = IndicatorType.Sma.indicatorKey
  }

  /**
   * Adds the fast and slow periods to the base map for EMA and SMA, while MOM and ROC get the base
   * map unchanged. With map plus, any key already in the base map takes the value given here. The
   * EMA keys contain a space and the SMA keys do not, so a reader of the map must use the spelling
   * of its kind.
   */
  override fun defaultIndicatorParams(
    indicatorParam: IndicatorParams,
  ): Map<String, Any?> {
    return when (strategyKind) {
      0 -> {
        val emaParam = indicatorParam as IEmaParams
        super.defaultIndicatorParams(emaParam) +
          mapOf(
            "slow timePeriod" to emaParam.slowTimePeriod,
            "fast timePeriod" to emaParam.fastTimePeriod,
          )
      }
      3 -> {
        val smaParam = indicatorParam as ISmaParams
        super.defaultIndicatorParams(smaParam) +
          mapOf(
            "slowTimePeriod" to smaParam.slowTimePeriod,
            "fastTimePeriod" to smaParam.fastTimePeriod,
          )
      }
      else -> super.defaultIndicatorParams(indicatorParam)
    }
  }

  /**
   * The moving averages each run twice, over a slow and a fast window exactly one period long. MOM
   * and ROC run once over a window of maxPeriod candles.
   */
  override suspend fun computeIndicatorValues(
    candles: List<Float>,
    directionParams: DirectionCalculatorParams?,
    indicatorParams: IndicatorParams,
    bandOutput: IndicatorOutput
  ): CalculationStatus {
    return when (strategyKind) {
        0 -> {
            val emaParams = indicatorParams as IEmaParams
            val emaOutput = bandOutput as MovingAverageOutput
            // takeLast keeps the whole list when it is shorter than the period. With 50 candles,
            // slow 26 and fast 12, the inputs hold 26 and 12 values with end indices 25 and 11.
            // With only 10 candles, both inputs hold 10 values.
            val smaSlowInput = candles.takeLast(emaParams.slowTimePeriod).toFloatArray()
            val smaFastInput = candles.takeLast(emaParams.fastTimePeriod).toFloatArray()
            // Both calls get the same directionBuffer and outputBuffer; only the target array
            // differs, slowOutput here and fastOutput below.
            val smaSlowCalculationStatus = indicatorCore.ema(
                smaSlowInput.lastIndex,
                smaSlowInput,
                emaParams.slowTimePeriod,
                directionBuffer,
                outputBuffer,
                emaOutput.slowOutput,
            )

            val smaResultFast: CalculationStatus =
                indicatorCore.ema(
                    smaFastInput.lastIndex,
                    smaFastInput,
                    emaParams.fastTimePeriod,
                    directionBuffer,
                    outputBuffer,
                    emaOutput.fastOutput,
                )
            // Both calls have already run before this check, so a slow failure does not skip the
            // fast call. Any non-Success status from either becomes InternalError, and which call
            // failed is not kept.
            if (smaResultFast == CalculationStatus.Success && smaSlowCalculationStatus == CalculationStatus.Success) {
                CalculationStatus.Success
            } else {
                CalculationStatus.InternalError
            }
        }
        1 -> {
            val momParams = indicatorParams as IMomParams
            val momOutput = bandOutput as IndicatorBuffer

            // The window is maxPeriod rather than period, so it can span more than one period. For
            // example, maxPeriod 20 and period 10 over 50 candles gives 20 values, end index 19. A
            // negative maxPeriod makes takeLast throw.
            val closePrices = takeLastOf(momParams.maxPeriod, candles).toFloatArray()

            // The status of the core is returned as is, unlike the combined check of the moving
            // averages.
            indicatorCore.mom(
                closePrices.lastIndex,
                closePrices,
                momParams.period,
                directionBuffer,
                outputBuffer,
                momOutput.values,
            )
        }
        2 -> {
            val rocParams = indicatorParams as IRocParams
            val rocOutput = bandOutput as IndicatorBuffer

            val closePrices = takeLastOf(rocParams.maxPeriod, candles).toFloatArray()

            // Same scheme as MOM, with roc in place of mom and IRocParams supplying both window
            // sizes.
            indicatorCore.roc(
                closePrices.lastIndex,
                closePrices,
                rocParams.period,
                directionBuffer,
                outputBuffer,
                rocOutput.values,
            )
        }
        else -> {
            // The constructors set no value other than 0 to 3, so only SMA (kind 3) reaches this
            // branch.
            val smaParams = indicatorParams as ISmaParams
            val smaOutput = bandOutput as MovingAverageOutput
            val smaSlowInput = candles.takeLast(smaParams.slowTimePeriod).toFloatArray()
            val smaFastInput = candles.takeLast(smaParams.fastTimePeriod).toFloatArray()
            // Same two-window scheme as the EMA branch, with sma in place of ema and the same
            // shared buffers.
            val smaSlowCalculationStatus = indicatorCore.sma(
                smaSlowInput.lastIndex,
                smaSlowInput,
                smaParams.slowTimePeriod,
                directionBuffer,
                outputBuffer,
                smaOutput.slowOutput,
            )

            val smaResultFast: CalculationStatus =
                indicatorCore.sma(
                    smaFastInput.lastIndex,
                    smaFastInput,
                    smaParams.fastTimePeriod,
                    directionBuffer,
                    outputBuffer,
                    smaOutput.fastOutput,
                )
            if (smaResultFast == CalculationStatus.Success && smaSlowCalculationStatus == CalculationStatus.Success) {
                CalculationStatus.Success
            } else {
                CalculationStatus.InternalError
            }
        }
    }
  }

  override suspend fun updateIndicatorValues(
    bandOutput: IndicatorOutput,
    indicatorParams: IndicatorParams
  ): DirectionOutcome {
    // The direction comes from the newest value each computation wrote (TA-Lib writes from index 0):
    // the moving averages' one value over a window of their period, the last of MOM's and ROC's
    // outputBuffer.value values.
    return when (strategyKind) {
        0 -> {
            val emaOutput = bandOutput as MovingAverageOutput
            val emaParams = indicatorParams as IEmaParams
            val realSlow = emaOutput.slowOutput[0]
            val realFast = emaOutput.fastOutput[0]
            Logger.log(this, "realSlow: $realSlow, realFast: $realFast")
            // Fast above slow gives up and fast below slow gives down. Exactly equal averages give
            // no signal, so the direction is left to sendRandomDirection.
            when {
                realFast > realSlow -> logAndWrapDirection(TradeDirection.CALL_UP, emaParams)
                realFast < realSlow -> logAndWrapDirection(TradeDirection.PUT_DOWN, emaParams)
                else -> sendRandomDirection()
            }
        }
        1 -> {
            val momOutput = bandOutput as IndicatorBuffer
            val momParams = indicatorParams as IMomParams
            // Reads the value at count minus one, so outputBuffer.value 11 reads values[10]. A
            // count of 0 would give index -1, so this relies on computeIndicatorValues having
            // written at least one value.
            val momValue = momOutput.values[outputBuffer.value - 1]
            Logger.log(this, "real: $momValue")
            // Only the sign counts: positive momentum gives up, negative gives down, and exactly
            // zero gives a random direction.
            when {
                momValue > 0 -> logAndWrapDirection(TradeDirection.CALL_UP, momParams)
                momValue < 0 -> logAndWrapDirection(TradeDirection.PUT_DOWN, momParams)
                else -> sendRandomDirection()
            }
        }
        2 -> {
            val rocOutput = bandOutput as IndicatorBuffer
            val rocParams = indicatorParams as IRocParams
            // Same indexing as MOM: the newest ROC value sits at outputBuffer.value minus one.
            val rocValue = rocOutput.values[outputBuffer.value - 1]
            Logger.log(this, "real: $rocValue")
            when {
                // As with MOM, the sign of the rate of change decides, and zero falls through to a
                // random direction.
                rocValue > 0 -> logAndWrapDirection(TradeDirection.CALL_UP, rocParams)
                rocValue < 0 -> logAndWrapDirection(TradeDirection.PUT_DOWN, rocParams)
                else -> sendRandomDirection()
            }
        }
        else -> {
            val smaOutput = bandOutput as MovingAverageOutput
            val smaParams = indicatorParams as ISmaParams
            // Index 0 holds the single value each SMA window produced, the same layout the EMA
            // branch reads.
            val realSlow = smaOutput.slowOutput[0]
            val realFast = smaOutput.fastOutput[0]
            Logger.log(this, "realSlow: $realSlow, realFast: $realFast")
            when {
                // Same crossover rule as EMA: the fast average above the slow one gives up, below
                // gives down, and equal gives a random direction.
                realFast > realSlow -> logAndWrapDirection(TradeDirection.CALL_UP, smaParams)
                realFast < realSlow -> logAndWrapDirection(TradeDirection.PUT_DOWN, smaParams)
                else -> sendRandomDirection()
            }
        }
    }
  }
}

/** The output an indicator strategy's computation fills (its params' band). */
typealias IndicatorOutput = BandOutput

/** The last [count] of [values]: all of them when there are fewer. */
fun <T> takeLastOf(count: Int, values: List<T>): List<T> = values.takeLast(count)

/** The EMA strategy's parameters under the name it casts to. */
typealias IEmaParams = EmaParams

/** The SMA strategy's parameters under the name it casts to. */
typealias ISmaParams = SmaParams
