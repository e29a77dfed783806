package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * The indicator strategies compute their indicator over an asset's last candles (with the
 * parameters the user stored) and decide the next bet's direction from it.
 */
@RunWith(RobolectricTestRunner::class)
class IndicatorStrategiesTest {


    private val preferences = MemoryPreferences()

    // Closes of the asset's last one-minute candles, oldest first.
    private var closes = listOf<Float>()

    /** The candle history the server would give: the closes, one a minute. */
    private val history = object : HistoryDataSource {
        var askedAsset: String? = null

        override suspend fun fetchHistoryPoints(assetId: String, toId: Long, fromId: Long, timeFrame: Int): CommonResult<*> =
            throw UnsupportedOperationException()

        override suspend fun fetchCandles(assetId: String, toId: Long, fromId: Long, timeFrame: Int): CommonResult<*> =
            throw UnsupportedOperationException()

        override suspend fun fetchCandlesWithTimeFrame(
            assetId: String, fromMs: Long, toMs: Long, timeFrame: Int, expensiveGetCandleId: Boolean, ask: Int,
        ): CommonResult<*> {
            askedAsset = assetId
            return ResultOk(closes.mapIndexed { i, close ->
                CommonChartEntriesHistoryPoint(i.toLong(), 1_700_000_000L + 60L * i, close, close, close)
            })
        }
    }

    private class Dependencies(
        val platformTime: AppDataUseCase,
        val assets: TradingAssetSelector,
        val updates: SubscribeToValueUpdatesUseCase,
        val appData: AppDataRepository,
    )

    private fun dependencies(): Dependencies {
        val appData = appDataOver(backendRetrofit().create(BackendApi::class.java))
        val platformTime = object : AppDataUseCase(appData) {
            override suspend fun execute(): Any = 1_700_000_400_000L
        }
        val timeSelections = object : PreferredItemFinder() {
            override suspend fun fetchItems() = listOf(TimeSelection(kotlin.time.Duration.parse("1m"), true, false, "85%"))
            override suspend fun fetchItemsFiltered(arg: Boolean) = fetchItems()
        }
        val assets = AssetTimeAvailabilityUseCase(
            appData,
            timeSelections,
            AssetSelectionStateHolder(ManualAssetSelectionEnabledUseCase(preferences)),
            CurrentIndicatorProvider(IndicatorCatalogue(appData, RsiIndicatorState(preferences), IndicatorsLocalDataProvider(), emptySet())),
            object : BetDurationUseCase(preferences) {},
            AssetUseCase(preferences),
        )
        val updates = object : SubscribeToValueUpdatesUseCase {
            override suspend fun subscribe(params: DirectionCalculatorParams, count: Int) = throw UnsupportedOperationException()
            override suspend fun subscribeRealTime(params: DirectionCalculatorParams, count: Int) = throw UnsupportedOperationException()
        }
        return Dependencies(platformTime, assets, updates, appData)
    }

    // A random direction would be a rise: the cases below that expect a fall decide by the
    // indicator.
    private val random = RandomDirectionCalculator { true }

    private fun rsi() = dependencies().let {
        RsiSignalStrategy(
            history, it.platformTime, random, IndicatorCore(), it.assets, it.updates,
            IndicatorParamsViewModel(IndicatorParamsUseCase(preferences)), it.appData,
        )
    }

    private fun sar() = dependencies().let {
        SarIndicator(
            history, it.platformTime, random, IndicatorCore(), it.assets, it.updates,
            SarParamsProvider(IndicatorParamsUseCase(preferences)), it.appData,
        )
    }

    private fun williamsR() = dependencies().let {
        WillRIndicator(
            history, it.platformTime, random, IndicatorCore(), it.assets, it.updates,
            WillIndicatorUseCase(IndicatorParamsUseCase(preferences)), it.appData,
        )
    }

    private val params = DirectionCalculatorParams(
        TradingAsset(PlatformAssetImpl(76, 85, 1, 1000, "EUR/USD", "EURUSD", "", false, emptyList(), true, 85, emptyList(), true)),
        Duration.ofMinutes(1),
        needWaitIndicatorSignal = false,
    )

    @Test
    fun rsiOverTheLastCandlesDecidesTheDirection() = runBlocking {
        // the user's RSI period: 3, so six closes (the first point is older than the window)
        preferences.values.value = mapOf("rsi" to """{"period":3}""")
        closes = listOf(50f, 10f, 11f, 10.5f, 11.5f, 12f, 11.5f)
        val rsi = rsi()

        // By hand, changes +1, -0.5, +1, then +0.5, -0.5: first averages gain 2/3, loss 1/6 give
        // 80; Wilder's smoothing then gain 11/18, loss 1/9 give 100*11/13, and gain 11/27,
        // loss 13/54 give 100*22/35.
        val output = RsiParams(3).createState()
        val status = rsi.computeIndicatorValues(closes.takeLast(6), null, RsiParams(3), output)
        assertEquals(CalculationStatus.Success, status)
        assertEquals(3, rsi.directionBuffer.value)
        assertEquals(3, rsi.outputBuffer.value)
        assertArrayEquals(doubleArrayOf(80.0, 1100.0 / 13, 2200.0 / 35), output.values.copyOf(3), 1e-9)

        // The history path (no signal wait): the asset's last six candles, RSI 62.9 is above 50,
        // so the robot bets on a fall.
        assertEquals(TradeDirection.PUT_DOWN, rsi.fetchCandles(params))
        assertEquals("76", history.askedAsset)
    }

    @Test
    fun parabolicSarFollowsTheTrendAndReversesBelowIt() = runBlocking {
        preferences.values.value = mapOf("sar" to """{"acceleration":0.02,"maximum":0.2}""")
        val sar = sar()
        val stored = SarParamsProvider(IndicatorParamsUseCase(preferences)).getIndicatorFlow().first()

        // By hand over 10, 11, 12, 11.5, 9: long from the first close (no fall between the first
        // two), SAR 10, then 10 + 0.02 * (11 - 10) = 10.02; 12 is a new extreme, factor 0.04:
        // 10.02 + 0.04 * (12 - 10.02) = 10.0992, and 10.0992 + 0.04 * (12 - 10.0992) = 10.175232;
        // 9 falls through it: short, the SAR jumps to the extreme point 12.
        val output = IndicatorBuffer(5)
        val status = sar.computeIndicatorValues(listOf(10f, 11f, 12f, 11.5f, 9f), null, stored, output)
        assertEquals(CalculationStatus.Success, status)
        assertEquals(4, sar.outputBuffer.value)
        assertArrayEquals(doubleArrayOf(10.0, 10.02, 10.0992, 12.0), output.values.copyOf(4), 1e-9)
        // the price under the SAR: a fall
        assertEquals(TradeDirection.PUT_DOWN, sar.updateIndicatorValues(output, stored).direction)

        // The history path: the last two closes (SAR's minimum), 11.5 then 9, start short with
        // the SAR at 11.5, above the price: a fall.
        closes = listOf(12f, 11.5f, 9f)
        assertEquals(TradeDirection.PUT_DOWN, sar.fetchCandles(params))
    }

    @Test
    fun williamsRMeasuresTheCloseInItsWindowsRange() = runBlocking {
        // the user's period: 3, so six closes, %R over each three
        preferences.values.value = mapOf("wpr" to """{"period":3}""")
        closes = listOf(10f, 12f, 11f, 13f, 12f, 14f)
        val williamsR = williamsR()

        // By hand, -100 * (highest - close) / (highest - lowest): 10, 12, 11 gives -50; 12, 11, 13
        // gives 0 (the close is the high); 11, 13, 12 gives -50; 13, 12, 14 gives 0.
        val output = IndicatorBuffer(6)
        val stored = WillIndicatorUseCase(IndicatorParamsUseCase(preferences)).getIndicatorFlow().first()
        assertEquals(CalculationStatus.Success, williamsR.computeIndicatorValues(closes, null, stored, output))
        assertEquals(2, williamsR.directionBuffer.value)
        assertEquals(4, williamsR.outputBuffer.value)
        assertArrayEquals(doubleArrayOf(-50.0, 0.0, -50.0, 0.0), output.values.copyOf(4), 1e-9)

        // the history path: the newest %R, 0, is above -50: a fall
        assertEquals(TradeDirection.PUT_DOWN, williamsR.fetchCandles(params))
    }

    @Test
    fun emaComparesItsFastAverageWithItsSlowOne() = runBlocking {
        // the user's periods: slow 4, fast 2, so the last four closes
        preferences.values.value = mapOf("ema" to """{"slowTimePeriod":4,"fastTimePeriod":2}""")
        closes = listOf(15f, 14f, 13f, 12f, 11f)
        val ema = dependencies().let {
            IndicatorTradingStrategy(
                history, it.platformTime, random, IndicatorCore(), it.assets, it.updates,
                ChartIndicatorDelegate(IndicatorParamsUseCase(preferences)), it.appData,
            )
        }

        // By hand, each average's first value is the mean of its window: slow 14, 13, 12, 11 gives
        // 12.5, fast 12, 11 gives 11.5; the fast one below the slow one: a fall.
        assertEquals(TradeDirection.PUT_DOWN, ema.fetchCandles(params))
    }

    @Test
    fun afterALossOneBetFollowsTheClosePriceRule() = runBlocking {
        preferences.values.value = mapOf("rsi" to """{"period":3}""")
        // falling closes: RSI 25, below 50, so the strategy says a rise
        closes = listOf(11.5f, 12f, 11.5f, 10.5f, 11f, 10f)
        val calculator = DirectionCalculatorWithFallback(rsi(), random)
        val lostRise = params.copy(previousBetResult = BetResult.Loose(-10.0), previousBetDirection = TradeDirection.CALL_UP)

        // after a lost rise the next bet takes the other side, whatever the indicator says
        assertEquals(TradeDirection.PUT_DOWN, calculator.fetchCandles(lostRise))
        // a second loss in a row goes back to the indicator, the one after to the rule again
        assertEquals(TradeDirection.CALL_UP, calculator.fetchCandles(lostRise))
        assertEquals(TradeDirection.PUT_DOWN, calculator.fetchCandles(lostRise))
        // after a win the indicator decides
        assertEquals(TradeDirection.CALL_UP, calculator.fetchCandles(lostRise.copy(previousBetResult = BetResult.Win(8.5))))
    }

    @Test
    fun aStochasticSignalWaitCancelledGivesNoDirection() = runBlocking {
        // the robot stops while the stochastic still waits for its signal (no update came)
        val waiting = object : SubscribeToValueUpdatesUseCase {
            override suspend fun subscribe(params: DirectionCalculatorParams, count: Int) =
                flow<Pair<CandlesList, Double>> { awaitCancellation() }
            override suspend fun subscribeRealTime(params: DirectionCalculatorParams, count: Int) = subscribe(params, count)
        }
        val stochastic = dependencies().let {
            StochasticIndicator(
                history, it.platformTime, random, IndicatorCore(), it.assets, waiting,
                StochasticParamsProvider(IndicatorParamsUseCase(preferences)), it.appData,
            )
        }
        var direction: TradeDirection? = null
        val wait = launch { direction = stochastic.fetchCandles(params.copy(needWaitIndicatorSignal = true)) }
        delay(300)
        wait.cancelAndJoin()
        assertNull(direction)
    }
}
