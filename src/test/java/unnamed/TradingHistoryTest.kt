package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import androidx.fragment.app.FragmentActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.trading.models.common.BetOpenedResponse
import com.api.feature.analytics.reporters.ReporterApi
import com.base.core.backend.localmodels.Bet
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import com.welmefen.core.backend.modelsResponse.SuccessfulBetResponse
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The trading history screen's view model (HistoryViewModel) started on the stand-in
 * backend lists a demo trade that has closed, read through the app's history repository and its
 * paging use case, named after its asset; the trade's result sheet (ChartDataLoader) draws its
 * chart from the asset's candles, and closes when its activity is recreated.
 */
@RunWith(RobolectricTestRunner::class)
class TradingHistoryTest {
    private lateinit var session: BackendSession
    private lateinit var users: UserRepository2
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun start() = runBlocking {
        session = BackendSession.open("history@example.com") { users = userRepository() }
        session.signIn(users)
    }

    @After
    fun stop() {
        scope.cancel()
        session.close()
    }

    /** The app's trading and history repositories after a demo trade on the asset it returns has closed. */
    private class ClosedTrade(val asset: PlatformAssetApi, val trading: TradingRepositoryImpl, val history: TradingHistoryRepository)

    private suspend fun closeADemoTrade(): ClosedTrade {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = PreferencesRepositoryImpl(
            PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "history.preferences_pb") }
        )
        val appData = session.appData
        val accountMode = AccountModeSelectionUseCase()
        // the trading assets as the app loads them (the history names its rows after them)
        val holder = AssetSelectionStateHolder(ManualAssetSelectionEnabledUseCase(prefs))
        val betDuration = BetDurationUseCase(prefs)
        val timeSelections = AssetExpiryMonitor(holder, betDuration)
        val indicators = ChartStreams(IndicatorCatalogue(appData, RsiIndicatorState(prefs), IndicatorsLocalDataProvider(), emptySet()))
        val assets = AssetTimeAvailabilityUseCase(appData, timeSelections, holder, indicators, betDuration, AssetUseCase(prefs))
        val poller = AssetsPoller(
            appData, nothing<ReporterApi>(), AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider()),
            AssetFilterRepository(appData, PlayCryptoEnablementProvider()),
        )
        scope.launch { poller.start() }
        assets.startCollecting()
        val asset = withTimeout(10_000) { assets.assetsFlow.first { it.isNotEmpty() } }.first { !it.isBinaryAsset }.platformAsset

        // the balances (the user's demo balance id) and the trade subscriptions, as the app's updater loads them
        val currencies = CurrencyInfoRepositoryImpl(CurrencyDataSourceImpl(session.backendApi, appData, Provider { session.executor }), session.requests)
        val currencySign = CurrencyInfoProvider(appData, accountMode, CurrentRealAccountPreference(prefs), currencies)
        scope.launch {
            OptionsBalanceSubscriber(
                appData, users, CurrencyViewModel2(currencies, appData, nothing<ReporterApi>()),
                AssetsRepositoryImpl(session.executor, WebSocketRequestIdProvider()), currencySign,
                GetBetMinMaxValuesUseCase(appData, CurrencyInfoLoader(appData, users, currencies, currencySign)),
            ).start()
        }
        withTimeout(10_000) { appData.isSaved.first { it } }

        // a demo trade on the asset, closed at its expiry
        val trading = TradingSocketDataSource(session.executor, session.client, appData, session.backendApi, WebSocketRequestIdProvider())
        val demoBalanceId = appData.sessionFlow.value!!.demoBalanceId
        val replies = trading.makeBet(
            MakeABetRequestImpl(MakeABetRequestImpl.Body(demoBalanceId, asset.id, 3, "call", session.backend.now() / 1000 + 60, 10, 0))
        ).map { (it as ResultOk<*>).result }
        withTimeout(10_000) { replies.first { (it as? SuccessfulBetResponse)?.toResponse() is BetOpenedResponse } }
        session.backend.expireOpenOptions()

        val tradingRepository = TradingRepositoryImpl(trading, session.requests)
        val repository = TradingHistoryRepository(
            TradingHistoryCache(), TradingHistoryRemoteProvider(tradingRepository, appData, accountMode), appData, assets,
            TradingStateHolder(tradingRepository), accountMode,
        )
        return ClosedTrade(asset, tradingRepository, repository)
    }

    @Test
    fun aClosedDemoTradeIsListedWithItsAsset() = runBlocking<Unit> {
        val (asset, tradingRepository, repository) = closeADemoTrade().let { Triple(it.asset, it.trading, it.history) }
        val viewModel = HistoryViewModel(
            ChartDataLoader(tradingRepository), TradingHistoryPagingUseCase(repository), TradingStateHolder(tradingRepository),
            RouterDismissListener(Router()),
        )
        val rows = async(start = CoroutineStart.UNDISPATCHED) {
            viewModel.historyData.first { (it as List<*>).any { row -> row is TradingHistoryItem } } as List<*>
        }
        viewModel.onStart()

        val listed = withTimeout(20_000) { rows.await() }
        val trade = listed.filterIsInstance<TradingHistoryItem>().single()
        // the day's label comes before the day's first trade
        assertTrue(listed.first() is TradingHistorySeparator)
        assertEquals(asset.id.toString(), trade.assetId)
        assertTrue(trade.nameWithPercent, trade.nameWithPercent.startsWith(asset.displayName))
        assertEquals(TradeDirection.CALL_UP, trade.direction)
        assertEquals(HistoryItemType.ALL, trade.itemType)
        // the history screen's tabs: the demo account's page lists it, the real account's none
        val tabs = viewModel.historySources.map {
            viewModel.createPagingSource(it).load(androidx.paging.PagingSource.LoadParams.Refresh(null, 30, false)) as androidx.paging.PagingSource.LoadResult.Page
        }
        assertEquals(listOf(trade.id), tabs[0].data.map { it.id })
        assertEquals(emptyList<TradingHistoryItem>(), tabs[1].data)

        // the trade's result sheet draws its chart from the asset's candles around the trade
        val chart = ChartDataLoader(tradingRepository).toBetModel(trade).candlesAsync()
        assertTrue("$chart", chart is BetChartData)
        // the trade's own stretch runs from its open quote to its close quote
        val stretch = (chart as BetChartData).mainValues
        assertEquals(trade.betValueStart.toFloat(), stretch.first().y)
        assertEquals(trade.betValueEnd.toFloat(), stretch.last().y)
    }

    /**
     * The trading history screen (TradingHistoryFragment, its view models as the activity's
     * component builds them) shows the demo and real accounts' tabs; the demo tab's page
     * (TradingHistoryFragment2) pages the same trade in under its day's label.
     */
    @Test
    fun theHistoryPageListsTheTradeUnderItsDay() = runBlocking<Unit> {
        val closed = closeADemoTrade()
        // a page's view model each (a page's store clears its own)
        val pageViewModel = {
            HistoryViewModel(
                ChartDataLoader(closed.trading), TradingHistoryPagingUseCase(closed.history), TradingStateHolder(closed.trading),
                RouterDismissListener(Router()),
            )
        }
        val tabs = AccountModeViewModel(session.appData, RouterDismissListener(Router()), AccountModeSelectionUseCase())
        val factory = ViewModelFactory(mapOf(HistoryViewModel::class.java to pageViewModel, AccountModeViewModel::class.java to { tabs }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Start_App)
        val screen = TradingHistoryFragment(factory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val tabLayout = (screen.binding as TradingHistoryFragmentBinding).tabLayout
        assertEquals(listOf("Demo account", "Real account"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })

        // the demo account's page, the first, laid out by the pager on the next frames
        val deadline = System.currentTimeMillis() + 20_000
        var page: TradingHistoryFragment2? = null
        while (page?.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            page = screen.childFragmentManager.fragments.filterIsInstance<TradingHistoryFragment2>().firstOrNull()
        }
        assertEquals(0, page!!.position)
        val adapter = page.adapter as TradingHistoryAdapter
        while (adapter.snapshot().none { it is TradingHistoryItem } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val rows = adapter.snapshot().items
        val trade = rows.filterIsInstance<TradingHistoryItem>().single()
        assertEquals(closed.asset.id.toString(), trade.assetId)
        assertTrue("$rows", rows.first() is TradingHistorySeparator)

        // a tap on the trade's row opens its result sheet
        val recycler = (page.binding as LayoutViewBinding).recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val row = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<TradeHistoryViewHolder>().single()
        assertTrue(((row.binding.contentBinding as TradeHistoryItemInnerBinding).root).performClick())
        var sheet: BetResultDialog? = null
        while (sheet?.binding == null && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            sheet = activity.supportFragmentManager.findFragmentByTag(BetResultDialog::class.qualifiedName) as BetResultDialog?
        }
        assertEquals(trade.displayTickerSymbol, sheet!!.binding!!.assetNameAndPercent.text.toString())
        // and draws the trade's chart there
        val views = sheet.binding!!
        while (views.loadingShimmer.visibility != View.GONE && System.currentTimeMillis() < deadline + 20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.GONE, views.networkErrorViewsContainer.visibility)
        assertEquals(7, views.chart.data.dataSets.size)
    }

    /** A trade's result sheet shown when the activity is recreated (a rotation) is restored without its trade, and closes. */
    @Test
    fun aResultSheetClosesWhenTheActivityIsRecreated() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().setTheme(R.style.Theme_Start_App)
        val params = BetResultBottomSheetParams(
            "", "EURUSD 82%", "1.00", Bet.Result(Bet.Successfulness.WIN_PROFIT, "+0.82"), Bet.TimeInfo(60_000, 0, 60_000),
            TradeDirection.CALL_UP, 1.0787, 1.0788,
        ) { ChartLoadError.EMPTY }
        BetResultDialog(params).show(activity.get().supportFragmentManager, BetResultDialog::class.qualifiedName)
        shadowOf(Looper.getMainLooper()).idle()
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.get().supportFragmentManager.findFragmentByTag(BetResultDialog::class.qualifiedName))
    }
}
