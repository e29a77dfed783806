package com.robot.iq

import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountBalancePartFragment
import unnamed.AccountFragment
import unnamed.ActivationStepFragment
import unnamed.DepositFragment
import unnamed.InAppReviewSettingsFragment
import unnamed.LogoutFragment
import unnamed.PartsFragmentSixteen
import unnamed.ScreenName
import unnamed.TradingHistoryFragment
import unnamed.TradingRobotFragment

/**
 * The jobs' screens opened from the started app (AppImpl, the launcher activity) by their names
 * through the activity's own router, as the app's code opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.shared"]) // the sandbox of the tests that open screens from a start (StartedApp)
class ScreensFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    /**
     * The account screen puts its four parts in its placeholders in the code's order (main info,
     * balance, settings, log-out); the balance part labels its buttons (no user is signed in here, so
     * no balance is shown).
     */
    @Test
    fun theAccountScreenShowsItsParts() {
        startUp()
        val screen = app.open(ScreenName.ACCOUNT.value) as AccountFragment
        val parts = app.await("the account's parts") {
            screen.childFragmentManager.fragments.takeIf { it.size == 4 && it.all { part -> part.view != null } }
        }
        assertEquals(
            listOf(ActivationStepFragment::class.java, AccountBalancePartFragment::class.java, InAppReviewSettingsFragment::class.java, LogoutFragment::class.java),
            parts.map { it.javaClass },
        )
        val balance = parts[1].requireView()
        assertEquals("Deposit", balance.findViewById<TextView>(R.id.account_balance_deposit_button)!!.text.toString())
        assertEquals("Withdraw", balance.findViewById<TextView>(R.id.account_balance_withdraw_button)!!.text.toString())
    }

    /**
     * The robot screen loads its fourteen parts, the strategy part among them; the start
     * button shows the trading panel's state and the indicator part the indicator in use (the stored
     * one, RSI by default).
     */
    @Test
    fun theRobotScreenShowsItsPartsWithTheStrategyPart() {
        startUp()
        val screen = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        val parts = app.await("the robot's parts") { screen.childFragmentManager.fragments.takeIf { it.size == 14 } }
        val strategies = parts.filterIsInstance<PartsFragmentSixteen>().single()
        assertEquals(R.id.strategiesPart, strategies.id)
        val view = screen.requireView()
        app.await("the start button's state") { view.findViewById<TextView>(R.id.start_button)!!.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Start trading", view.findViewById<TextView>(R.id.start_button)!!.text.toString())
        assertEquals("RSI", app.await("the indicator") { view.findViewById<android.view.ViewGroup>(R.id.indicatorPart)!!.findViewById<TextView>(R.id.trading_indicator_text)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /** The start's first screen (the launch waits at least 2 s for the socket): a screen opened before it is replaced by it. */
    private fun startUp() {
        val started = System.currentTimeMillis() + 3_000
        app.await("the start") { Unit.takeIf { System.currentTimeMillis() > started } }
    }

    /** The deposit page shows the config's deposit URL (the stand-in's) and reloads it once shown. */
    @Test
    fun theDepositPageLoadsTheConfigsDepositUrl() {
        app.await("the config") { app.activity.appDataRepository.stateA.value }
        val screen = app.open(ScreenName.DEPOSIT.value) as DepositFragment
        val page = app.await("the page's web view") { screen.view?.let { findWebView(it) } }
        // The page is the config's deposit URL (the stand-in's); once shown it reloads on resume
        // (the web view's shadow keeps only the last URL it was given: the reload).
        // (A stand-in's: after another test in the same JVM the app still holds that test's backend's config.)
        assertTrue(screen.getDisplayUrl(), Regex("http://localhost:\\d+/deposit").matches(screen.getDisplayUrl()))
        assertEquals("javascript:window.location.reload( true )", shadowOf(page).lastLoadedUrl)
    }

    /** The trading history screen shows the demo and real accounts' tabs. */
    @Test
    fun theHistoryScreenShowsTheAccountsTabs() {
        val screen = app.open(ScreenName.TRADING_HISTORY.value) as TradingHistoryFragment
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.trading_history_view_pager)!!
        assertEquals(2, pager.adapter!!.itemCount)
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
