package unnamed

import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings screen as the app builds it (ScreenName.SETTINGS from the main activity's
 * screens, opened through its router) on the stand-in backend shows the app's language in its
 * language row, and the row opens the language screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.shared"]) // the sandbox of the tests that open screens from a start (StartedApp)
class SettingsScreenTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun theLanguageRowOpensTheLanguageScreen() {
        val settings = app.open(ScreenName.SETTINGS.value) as OneClickDealsFragment
        val row = app.await("language row") {
            (settings.requireBinding() as SettingsFragmentBinding).languageButton.takeIf { it.titleView.text.isNotEmpty() }
        }
        assertEquals("English", row.titleView.text.toString())

        row.root.performClick()
        app.await("language screen") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? ViewModelPresenter }
    }
}
