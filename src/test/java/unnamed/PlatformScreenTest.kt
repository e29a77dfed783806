package unnamed

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * Job 10: the platform screen as the app builds it (ScreenName.PLATFORM from the main activity's
 * screens, opened through its router) on the stand-in backend: its chart page and its web platform
 * page come up in its pager under its two tabs, and the chart page's "View all" opens the trading
 * history.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformScreenTest {
    companion object {
        private lateinit var backend: TradingBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = TradingBackend.start()
            System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendHost.PROPERTY)
            backend.close()
        }
    }

    private fun <T : Any> awaitOnMain(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun thePlatformOpensWithItsPagesAndViewAllOpensTheHistory() {
        // what the screens' jobs throw uncaught (on a device, a crash)
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<String>().also { list -> Thread.setDefaultUncaughtExceptionHandler { _, e -> list += "$e" } }
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // a device has an Android id (the start's config request sends it)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11")
        val activity = Robolectric.buildActivity(com.robot.iq.MainActivityImpl::class.java).setup().get()
        // the start connects the websocket (the launch waits at least 2 s for it)
        val started = System.currentTimeMillis() + 3_000
        awaitOnMain("start") { Unit.takeIf { System.currentTimeMillis() > started } }
        val container = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        activity.cicerone.router.navigateTo(activity.screensProvider.screen(ScreenName.PLATFORM.value), false)
        val platform = awaitOnMain("platform screen") { container() as? PlatformFragment }
        val pages = { platform.childFragmentManager.fragments.map { it.javaClass as Class<*> } }
        awaitOnMain("pages") { pages().takeIf { it.size == 2 } }
        assertTrue("${pages()}", pages().containsAll(listOf(PlatformChartContainerFragment::class.java, WebViewFragment::class.java)))

        // its tabs: the chart and the web platform
        val tabs = with(PlatformFragment) { platform.getTabLayouts() }.first()
        val titles = (0 until tabs.childCount).mapNotNull { tabs.getChildAt(it).findViewById<android.widget.TextView>(ViewIds.title)?.text?.toString() }
        assertEquals(listOf("Chart", "Platform"), titles)

        val chart = platform.childFragmentManager.fragments.filterIsInstance<PlatformChartContainerFragment>().single()
        assertTrue(chart.bindingProvider.binding!!.historyButton.performClick())
        awaitOnMain("trading history") { container() as? TradingHistoryFragment }
        // the history loads before the websocket connects (none here: no session) and the robot tab's chart controllers
        assertEquals(emptyList<String>(), uncaught.filter { "not connected" in it || "ChainedProvider" in it }.also { Thread.setDefaultUncaughtExceptionHandler(null) })
    }
}
