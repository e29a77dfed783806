package unnamed

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * Job 8: the settings screen as the app builds it (ScreenName.SETTINGS from the main activity's
 * screens, opened through its router) on the stand-in backend shows the app's language in its
 * language row, and the row opens the language screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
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
    fun theLanguageRowOpensTheLanguageScreen() {
        val activity = Robolectric.buildActivity(com.robot.iq.MainActivityImpl::class.java).setup().get()
        val container = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        activity.cicerone.router.navigateTo(activity.screensProvider.screen(ScreenName.SETTINGS.value), false)
        val settings = awaitOnMain("settings screen") { container() as? OneClickDealsFragment }
        val row = awaitOnMain("language row") {
            (settings.requireBinding() as SettingsFragmentBinding).languageButton.takeIf { it.titleView.text.isNotEmpty() }
        }
        assertEquals("English", row.titleView.text.toString())

        row.root.performClick()
        awaitOnMain("language screen") { container() as? ViewModelPresenter }
    }
}
