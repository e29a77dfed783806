package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi.AssetGroup
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.RobolectricTestRunner

/**
 * The trading-time sheet's view model (TradingTimeViewModel, built as the activity's
 * component builds it, over the app's asset selector fed from the stand-in server) lists the
 * offered assets by group once the user picks assets by hand, and a row's tap makes its asset the
 * one traded (and the one stored for the next start); after a restart the stored asset is traded
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class TradingTimeSheetTest {
    private lateinit var session: BackendSession
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() = runBlocking {
        session = BackendSession.open("sheet@example.com")
    }

    @After
    fun stop() {
        scope.cancel()
        session.close()
    }

    /**
     * The app's asset selector (ModuleFactory 24: over its time selections, selection state, chart
     * streams and [prefs]) collecting the assets the poller loads from the server.
     */
    private fun loadingSelector(prefs: PreferencesRepository): TradingAssetSelector {
        val appData = session.appData
        val holder = AssetSelectionStateHolder(ManualAssetSelectionEnabledUseCase(prefs))
        val betDuration = BetDurationUseCase(prefs)
        val selector = AssetTimeAvailabilityUseCase(
            appData, AssetExpiryMonitor(holder, betDuration), holder,
            ChartStreams(IndicatorCatalogue(appData, RsiIndicatorState(prefs), IndicatorsLocalDataProvider(), emptySet())),
            betDuration, AssetUseCase(prefs),
        )
        val poller = AssetsPoller(
            appData, nothing<ReporterApi>(), AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider()),
            AssetFilterRepository(appData, PlayCryptoEnablementProvider()),
        )
        scope.launch { poller.start() }
        selector.startCollecting()
        return selector
    }

    @Test
    fun theSheetListsTheAssetsGroupedAndATapChangesTheTradedAsset() = runBlocking<Unit> {
        val prefs = MemoryPreferences()
        val selector = loadingSelector(prefs)
        val viewModel = TradingTimeViewModel(
            selector, RouterDismissListener(Router()), nothing<ReporterApi>(), LocalExperiment(),
            ManualAssetSelectionEnabledUseCase(prefs),
        )
        // the robot picks the asset paying most (EUR/USD, 82 %); while it picks (manual selection off) the sheet's list is empty
        assertEquals("EURUSD", withTimeout(10_000) { selector.indicatorState.first { it != null } }!!.platformAsset.displayName)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<AssetViewState>(), viewModel.assetsListWithHiddenIndicator.value)

        // the user turns manual selection on
        ManualAssetSelectionEnabledUseCase(prefs).save(true)
        val groups = awaitValue("the grouped list") { viewModel.assetsListWithHiddenIndicator.value.ifEmpty { null } }
        // the server's five tradable assets, all in the one group they belong to, in the repository's order
        assertEquals(listOf(AssetGroup.Other), groups.map { it.type })
        assertEquals(listOf("AUDCAD", "BTCUSD", "EURUSD", "GBPUSD", "USDJPY"), groups.single().assets.map { it.platformAsset.displayName })

        // a tap on a row, then on another: the second is traded, the first no longer checked
        val rows = selector.assetsFlow.value
        viewModel.changeCheckStatus(rows[2])
        viewModel.changeCheckStatus(rows[3])
        assertEquals(rows[3], withTimeout(10_000) { selector.currentAssetState.first() })
        assertFalse(rows[2].isSelected)
        withTimeout(10_000) { AssetUseCase(prefs).observeAssetName().first { it == rows[3].platformAsset.description } }
    }

    @Test
    fun afterARestartTheStoredAssetIsTradedAgain() = runBlocking<Unit> {
        // manual selection was on and GBP/USD traded when the app last ran
        val prefs = MemoryPreferences()
        ManualAssetSelectionEnabledUseCase(prefs).save(true)
        AssetUseCase(prefs).saveAssetName("GBP/USD")
        val selector = loadingSelector(prefs)
        // once the list loads, the stored asset is the one traded (the trading panel waits for it)
        assertEquals("GBPUSD", withTimeout(10_000) { selector.currentAssetState.first() }.platformAsset.displayName)
    }
}
