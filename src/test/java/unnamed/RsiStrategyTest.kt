package unnamed

import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/**
 * Job 13: the RSI strategy computes its indicator over an asset's last candles (the period the
 * user stored, RSI over twice that many closes) and trades against it: above 50 a fall, below 50
 * a rise.
 */
@RunWith(RobolectricTestRunner::class)
class RsiStrategyTest {

    /** Preferences kept in memory, by key name. */
    private class MemoryPreferences : PreferencesRepository {
        val values = MutableStateFlow<Map<String, Any?>>(emptyMap())

        override fun <T> read(prefsKey: PreferenceKey<T>): Flow<*> = values.map { it[prefsKey.name] }

        override fun <T> readOrDefault(prefsKey: PreferenceKey<T>, value: T): Flow<*> =
            values.map { it[prefsKey.name] ?: value }

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> update(key: PreferenceKey<T>, block: (T) -> T): Any? {
            values.value = values.value + (key.name to block(values.value[key.name] as T))
            return Unit
        }
    }

    // Closes of the last six one-minute candles; the first point is older than the window.
    private val closes = listOf(50f, 10f, 11f, 10.5f, 11.5f, 12f, 11.5f)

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

    private fun strategy(preferences: MemoryPreferences): RsiSignalStrategy {
        val backendApi = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(BackendApi::class.java)
        val requests = object : RequestApi {}
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val appData = AppDataRepository(
            AppHttpDataSource(backendApi, NetworkVersionDependencies(ConnectionStatusProvider(context), ApplicationVersionProvider(context)), requests),
            requests
        )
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
            CurrentIndicatorProvider(),
            object : BetDurationUseCase(preferences) {},
            AssetUseCase(preferences),
        )
        val updates = object : SubscribeToValueUpdatesUseCase {
            override suspend fun subscribe(params: DirectionCalculatorParams, count: Int) = throw UnsupportedOperationException()
            override suspend fun subscribeRealTime(params: DirectionCalculatorParams, count: Int) = throw UnsupportedOperationException()
        }
        return RsiSignalStrategy(
            history,
            platformTime,
            // a random direction would be a rise: the cases below must decide by the indicator
            RandomDirectionCalculator { true },
            IndicatorCore(),
            assets,
            updates,
            IndicatorParamsViewModel(IndicatorParamsUseCase(preferences)),
            appData,
        )
    }

    private val asset = TradingAsset(
        PlatformAssetImpl(76, 85, 1, 1000, "EUR/USD", "EURUSD", "", false, emptyList(), true, 85, emptyList(), true)
    )

    @Test
    fun rsiOverTheLastCandlesDecidesTheDirection() = runBlocking {
        val preferences = MemoryPreferences()
        // the user's RSI period: 3, so six closes
        preferences.values.value = mapOf("rsi" to """{"period":3}""")
        val rsi = strategy(preferences)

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
        val params = DirectionCalculatorParams(asset, Duration.ofMinutes(1), needWaitIndicatorSignal = false)
        assertEquals(TradeDirection.PUT_DOWN, rsi.fetchCandles(params))
        assertEquals("76", history.askedAsset)
    }
}
