package com.robot.iq

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountFragment
import unnamed.DepositFragment
import unnamed.ScreenName
import unnamed.TradingHistoryFragment
import unnamed.TradingRobotFragment

/**
 * The jobs' screens opened from the started app (AppImpl, the launcher activity) by their names
 * through the activity's own router, as the app's code opens them.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    /** Job 7: the account screen puts its four parts (main info, balance, settings, logout) in its placeholders. */
    @Test
    fun theAccountScreenShowsItsParts() {
        val screen = app.open(ScreenName.ACCOUNT.value) as AccountFragment
        val parts = app.await("the account's parts") { screen.childFragmentManager.fragments.takeIf { it.size == 4 } }
        assertTrue(parts.all { it.isAdded && it.view != null })
    }

    /** Job 14: the robot screen comes up over the robot's view model. */
    @Test
    fun theRobotScreenOpens() {
        val screen = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        assertTrue(screen.view != null)
    }

    /** Job 15: the deposit page shows the config's deposit URL (the stand-in's) and reloads it once shown. */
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

    /** Job 12: the trading history screen shows the demo and real accounts' tabs. */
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
