package unnamed

import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import com.api.core.backend.repositories.trading.models.requests.AddRobotBetRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the started app, signed in through its login screen, with trades the
 * stand-in closed: the trading history screen (TRADING_HISTORY) pages the demo account's trades in,
 * 30 a page, so 35 trades take a second page, newest first; the platform chart page lists the last
 * trades, and a tapped one opens its result sheet (BetResultDialog). The selected account's pages
 * (TradingHistoryPageLoader) type each trade robot or platform by the robot's deals; a filtered page with none of its type
 * goes on to the next while the trade counts expect more.
 */
@RunWith(RobolectricTestRunner::class)
class TradeHistoryFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    @Config(instrumentedPackages = ["start.historypages"])
    fun thirtyFiveTradesComeInTwoPages() {
        val email = "history-pages@example.com"
        // the trades closed before the sign-in (the screens opened after it keep the pages they load)
        signIn(app, email) { app.backend.addClosedTrades(email, false, 1, 35) }

        // the history as the platform's "View all" opens it (the platform's chart page starts the asset list the rows are named from)
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        val chart = app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull() }
        chart.bindingProvider.binding!!.historyButton.performClick()
        val screen = app.await("the trading history") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? TradingHistoryFragment }
        val demoPage = app.await("the demo account's page") {
            screen.childFragmentManager.fragments.filterIsInstance<TradingHistoryFragment2>().firstOrNull { it.position == 0 && it.adapter is TradingHistoryAdapter }
        }
        val adapter = demoPage.adapter as TradingHistoryAdapter
        val trades = app.await("35 trades listed") {
            adapter.snapshot().items.filterIsInstance<TradingHistoryItem>().takeIf { it.size == 35 }
        }
        // newest first: the stand-in's ids grow with the trades' times
        assertEquals(trades.map { it.id.toLong() }.sortedDescending(), trades.map { it.id.toLong() })
        assertEquals(35, trades.map { it.id }.toSet().size)
    }

    @Test
    @Config(instrumentedPackages = ["start.platformresult"])
    fun aTradeOfThePlatformsListOpensItsResult() {
        val email = "platform-result@example.com"
        signIn(app, email) { app.backend.addClosedTrades(email, false, 2, 3) }
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        val chart = app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull() }
        val list = chart.bindingProvider.binding!!.tradingHistoryList
        app.await("the three trades") { chart.viewModel!!.historyCounter.value.takeIf { it.size == 3 } }
        val row = app.await("the listed trades") { list.takeIf { it.childCount > 0 }?.getChildAt(0) }
        val trade = chart.viewModel!!.historyCounter.value[list.getChildAdapterPosition(row)]
        ((list.getChildViewHolder(row) as TradeHistoryViewHolder).binding.contentBinding as TradeHistoryItemInnerBinding).root.performClick()
        val sheet = app.await("the result sheet") {
            (app.activity.supportFragmentManager.findFragmentByTag(BetResultDialog::class.qualifiedName) as BetResultDialog?)?.takeIf { it.binding != null }
        }
        assertEquals(trade.displayTickerSymbol, sheet.binding!!.assetNameAndPercent.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["start.historytypes"])
    fun theRobotsTradesAreTypedAndAFilteredEmptyPageGoesOn() {
        val email = "history-types@example.com"
        signIn(app, email) { app.backend.addClosedTrades(email, false, 1, 35) }
        val graph = AppComponentLocator.getComponent(app.activity)
        val history = graph.tradingHistoryRepositoryProvider.get() as TradingHistoryRepository
        val balance = app.activity.appDataRepository.sessionFlow.value!!.demoBalanceId
        // the robot placed the two oldest trades (the last of the second page)
        val robots = runBlocking { history.fetchPositionsPage(1)!!.takeLast(2).map { it.betId } }
        runBlocking { robots.forEach { backendRetrofit().create(BackendApi::class.java).addRobotBet(AddRobotBetRequest(balance, it)) } }

        // the platform's chart page starts the asset list the rows are named from
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull() }
        fun HistoryPagesSource.page(n: Int) = runBlocking { load(PagingSource.LoadParams.Refresh(n, 30, false)) as PagingSource.LoadResult.Page }
        // the history view model's source of the selected (demo) account
        val all = ViewModelProvider(app.activity, (app.activity as DeepLinkHost).injector)[HistoryViewModel::class.java]
            .tradingHistoryPagingSourcesUseCase.createPagingSource() as HistoryPagesSource
        assertEquals(setOf(HistoryItemType.PLATFORM), all.page(0).data.map { it.itemType }.toSet())
        assertEquals(robots, all.page(1).data.filter { it.itemType == HistoryItemType.ROBOT }.map { it.betId })
    }
}

/** A user the stand-in knows ([registered] runs once it does), signed in through the app's login screen (LOGIN), with the balances loaded and the login's route ended. */
fun signIn(app: StartedApp, email: String, registered: () -> Unit = {}) {
    // the start's end for a new user (the tutorial): the start-up modules run (the balances' among them)
    app.await("the tutorial") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? LaunchTarget }
    runBlocking { backendRetrofit().create(BackendApi::class.java).register(registration(email)) }
    registered()
    val view = app.open(ScreenName.LOGIN.value).requireView()
    view.findViewById<android.widget.EditText>(IdResources3.emailEditText)!!.setText(email)
    view.findViewById<android.widget.EditText>(IdResources3.passwordEditText)!!.setText("secret1")
    view.findViewById<android.view.View>(IdResources3.loginButton)!!.performClick()
    // the session, and its balances (loaded after the profile)
    app.await("the session's balances") { app.activity.appDataRepository.sessionFlow.value?.takeIf { it.demoBalanceId != 0L } }
    // where the login routes on (RegistrationFlowController): a screen opened before would be replaced
    app.await("the screen the login routes to") { app.activity.supportFragmentManager.findFragmentById(R.id.container).takeIf { it is TradingRobotFragment || it is PlatformFragment } }
}
