package unnamed

import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The platform screen as the app builds it (ScreenName.PLATFORM from the main activity's
 * screens, opened through its router) on the stand-in backend: its chart page and its web platform
 * page come up in its pager under its two tabs, and the chart page's "View all" opens the trading
 * history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.shared"]) // the sandbox of the tests that open screens from a start (StartedApp)
class PlatformScreenTest {
    // what the screens' jobs throw uncaught (on a device, a crash)
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<String>().also { list -> Thread.setDefaultUncaughtExceptionHandler { _, e -> list += "$e" } }
    private val app = StartedApp()

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        app.close()
    }

    @Test
    fun thePlatformOpensWithItsPagesAndViewAllOpensTheHistory() {
        // the start connects the websocket (the launch waits at least 2 s for it)
        val started = System.currentTimeMillis() + 3_000
        app.await("start") { Unit.takeIf { System.currentTimeMillis() > started } }
        val platform = app.open(ScreenName.PLATFORM.value) as PlatformFragment
        val pages = { platform.childFragmentManager.fragments.map { it.javaClass as Class<*> } }
        app.await("pages") { pages().takeIf { it.size == 2 } }
        assertTrue("${pages()}", pages().containsAll(listOf(PlatformChartContainerFragment::class.java, WebViewFragment::class.java)))

        // its tabs: the chart and the web platform
        val tabs = with(PlatformFragment) { platform.getTabLayouts() }.first()
        val titles = (0 until tabs.childCount).mapNotNull { tabs.getChildAt(it).findViewById<android.widget.TextView>(ViewIds.title)?.text?.toString() }
        assertEquals(listOf("Chart", "Platform"), titles)

        val chart = platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().single()
        assertTrue(chart.bindingProvider.binding!!.historyButton.performClick())
        app.await("trading history") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? TradingHistoryFragment }
        // the history loads before the websocket connects (none here: no session) and the robot tab's chart controllers
        assertEquals(emptyList<String>(), uncaught.filter { "not connected" in it || "ChainedProvider" in it })
    }
}
