/*
 * Each test builds a themed activity, pins the app's locales to English, and builds the view model
 * over a signed-out session's app data and a fresh LoginFormState. It then sets
 * selectedLanguageFlow, calls applyLanguageChange, and checks the AppCompat locales and the
 * events' languageCode. Teardown empties the locales and closes the session, so no test inherits
 * another's language.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.robot.iq.R
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The language screen's change (LanguageSyncViewModel.applyLanguageChange on the app's language
 * list and data): the picked language becomes the app's locale, the app's events record its code
 * and pulse the change; picking the language the app is already in, or none, changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {
    private lateinit var session: BackendSession
    private lateinit var events: LoginFormState
    private lateinit var viewModel: LanguageSyncViewModel

    /** An activity on the app's theme, so that AppCompat has a context to set the app's locales in. */
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_Start_App)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun start() {
        // The activity must exist before the locales are set; "en" is then the baseline every test
        // compares against.
        Robolectric.buildActivity(ThemedActivity::class.java).setup()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        session = BackendSession.signedOut()
        events = LoginFormState()
        viewModel = LanguageSyncViewModel(SupportedEventsProvider(), events, session.appData)
    }

    @After
    fun stop() {
        // AppCompatDelegate keeps application locales process-wide, so they are emptied here.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        session.close()
    }

    @Test
    fun thePickedLanguageBecomesTheAppLanguage() = runBlocking {
        viewModel.selectedLanguageFlow.value = viewModel.languageFlow.value.first { it.code == "es" }
        // The pulse is collected in its own coroutine and fails after 5 s if nothing arrives.
        val pulse = async { withTimeout(5_000) { events.languageChangedEvents.first() } }
        // The collector must be attached before the change emits, or the pulse could go unseen.
        yieldUntilSubscribed()

        viewModel.applyLanguageChange()

        assertEquals(Unit, pulse.await())
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // filterNotNull skips the initial null and waits for the recorded code.
        assertEquals("es", withTimeout(5_000) { events.languageCode.filterNotNull().first() })
    }

    @Test
    fun theCurrentLanguageChangesNothing() = runBlocking {
        // "en" equals the baseline, so the change has nothing to do.
        viewModel.selectedLanguageFlow.value = viewModel.languageFlow.value.first { it.code == "en" }

        viewModel.applyLanguageChange()

        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // A null code shows the change recorded nothing.
        assertNull(events.languageCode.value)
    }

    @Test
    fun noPickedLanguageChangesNothing() = runBlocking {
        viewModel.selectedLanguageFlow.value = null

        viewModel.applyLanguageChange()

        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertNull(events.languageCode.value)
    }

    /**
     * Polls subscriptionCount until the async collector has subscribed, failing after 5 s.
     */
    private suspend fun yieldUntilSubscribed() {
        withTimeout(5_000) { events.languageChangedEvents.subscriptionCount.first { it > 0 } }
    }
}
