package unnamed

import com.robot.iq.StartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the started app, signed in through its login screen: the platform's chart page
 * header opens the trading assets sheet (TradingTimeBottomSheet, TRADING_ASSETS), which lists the
 * stand-in's tradable assets (the suspended EUR/JPY and the closed NZD/USD left out, the server's
 * time in the asset windows); with the switch's row on (the asset picked by hand) a tapped row
 * becomes the traded asset, its payout the page's; once it closes, the best one is traded again.
 * The page's chart draws the traded asset's history and its live price (the stand-in's). With Trade
 * enabled, Trade shows the platform screen's Platform tab (its web trading room); the account footer
 * switches the account (demo to real and back), the page then listing that account's trades.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformAssetChoiceTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    @Config(instrumentedPackages = ["start.platformassets"])
    fun theHeaderListsTheOpenAssetsAndATappedOneIsTraded() {
        signIn(app, "platform-assets@example.com")
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        val chart = app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull() }
        // its chart: the traded asset's history (before now), then its live price at the page's tick,
        // the stand-in's within a few steps of its walk (the chart eases toward each new price); the
        // host has ended the page's endless tick animator by now (Robolectric's repeat count for
        // INFINITE is 1): started again while it is not running
        val selector = AppComponentLocator.getComponent(app.activity).tradingAssetSelectorProvider.get() as TradingAssetSelector
        val traded = runBlocking { selector.currentAssetState.first() }.platformAsset.id
        val prices = app.await("the traded asset's prices on the chart") {
            chart.loadingAnimator!!.takeUnless { it.isStarted }?.start()
            chart.bindingProvider.getChartView().data.getDataSetByLabel(ChartLabel.Main.label)?.values?.takeIf { it.size > 100 && it.first().x < 0 && it.last().x > 0 }
        }
        val price = app.backend.currentPrice(traded)
        assertEquals(price, prices.last().y.toDouble(), price * 0.0005)
        chart.bindingProvider.binding!!.headerButton.performClick()
        val sheet = app.await("the assets sheet") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.TRADING_ASSETS.value) as? TradingTimeBottomSheet
        }
        val list = app.await("the listed assets") { sheet.assetList?.takeIf { it.adapter!!.itemCount == 5 && it.childCount > 1 } }
        val listed = (list.adapter as TradingAssetAdapter).currentList
        assertEquals(listOf("AUDCAD", "BTCUSD", "EURUSD", "GBPUSD", "USDJPY"), listed.map { it.platformAsset.displayName }.sorted())

        // the switch's row: the traded asset is picked by hand (no longer by the selector)
        sheet.requireView().findViewById<android.view.View>(R.id.item_switch)!!.performClick()
        app.await("manual selection") { sheet.requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.item_switch)!!.isChecked.takeIf { it } }
        // a row not traded yet: once tapped it is the one checked, and the page shows its payout
        // (what the stand-in's commission leaves)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { !listed[list.getChildAdapterPosition(it)].isSelected }
        val tapped = listed[list.getChildAdapterPosition(row)]
        row.performClick()
        app.await("the tapped row checked") { (list.adapter as TradingAssetAdapter).currentList.filter { it.isSelected }.map { it.platformAsset.id }.takeIf { it == listOf(tapped.platformAsset.id) } }
        val payouts = mapOf("EURUSD" to 82, "GBPUSD" to 80, "USDJPY" to 78, "AUDCAD" to 75, "BTCUSD" to 70)
        val payout = payouts.getValue(tapped.platformAsset.displayName)
        // back to the page (it takes the payout while it is in front)
        sheet.requireDialog().cancel()
        app.await("the tapped asset's payout $payout") { chart.viewModel!!.payoutCounter.value?.takeIf { it == payout } }

        // the traded asset closes on the server (suspended): the next list leaves it out and the
        // selector's pick for the bet time (the best payout, EUR/USD's 82) is traded instead
        app.backend.setAssetSuspended(tapped.platformAsset.id, true)
        app.await("the best payout again") { chart.viewModel!!.payoutCounter.value?.takeIf { it == 82 } }
    }

    /** The platform screen of [email], signed in, and its chart page once Trade is enabled (a balance, a price and a payout). */
    private fun chartPage(email: String, registered: () -> Unit = {}): Pair<PlatformFragment, PlatformChartContainerFragment> {
        signIn(app, email, registered)
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        val chart = app.await("the chart page") { platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().firstOrNull() }
        app.await("Trade enabled") { Unit.takeIf { chart.bindingProvider.binding!!.tradeButtonLayout.buttonView.isEnabled && runBlocking { chart.viewModel!!.canInitTrade.first() } } }
        return platform to chart
    }

    @Test
    @Config(instrumentedPackages = ["start.platformtrade"])
    fun tradeShowsThePlatformTab() {
        val (platform, chart) = chartPage("platform-trade@example.com")
        chart.bindingProvider.binding!!.tradeButtonLayout.buttonView.performClick()
        app.await("the Platform tab") { platform.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().single().takeIf { it.isResumed } }
        assertEquals(1, platform.binding.viewBinding!!.viewPager.currentItem)
        assertEquals(false, chart.isResumed)
    }

    @Test
    @Config(instrumentedPackages = ["start.platformaccount"])
    fun theFooterSwitchesTheAccount() {
        val email = "platform-account@example.com"
        // two trades on the real account, none on the demo one (the one selected first)
        val (_, chart) = chartPage(email) { app.backend.addClosedTrades(email, true, 2, 2) }
        val page = chart.viewModel!!
        app.await("the demo account's history") { Unit.takeIf { !page.isLoading.value && page.historyCounter.value.isEmpty() } }
        chart.bindingProvider.binding!!.footerButton.performClick()
        app.await("the real account's two trades") { page.historyCounter.value.takeIf { it.size == 2 } }
        assertEquals(AccountMode.REAL, page.accountModeCounter.value)
        assertEquals(app.activity.appDataRepository.sessionFlow.value!!.realBalance, runBlocking { page.balanceFlow.first() })
        chart.bindingProvider.binding!!.footerButton.performClick()
        app.await("the demo account's history again") { Unit.takeIf { page.accountModeCounter.value == AccountMode.DEMO && !page.isLoading.value && page.historyCounter.value.isEmpty() } }
    }
}
