/*
 * Drives the real fragment under Robolectric. A ViewModelFactory keyed by LanguageSyncViewModel
 * builds the view model the ViewModelPresenter asks for. The fragment is committed into the
 * activity's content, and the test reads the recycler's rows through the binding. Rows are located
 * by their displayed names and tapped with synthetic touch events. After the save click, the main
 * thread is looped until the events record a code.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import com.api.feature.analytics.reporters.ReporterApi
import com.robot.iq.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings, language change on the screen: the language screen (ViewModelPresenter over
 * LanguageSyncViewModel as the activity's factory keys it) lists the app's languages with the
 * current one marked; a tapped language is marked and enables the save, and the save makes it the
 * app's language (the app's events record its code). (LanguageChangeTest covers the view model's change without the screen.)
 */
@RunWith(RobolectricTestRunner::class)
class LanguageScreenTest {
    private lateinit var session: BackendSession

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the screen's views inflate with the app's
            // attributes.
            setTheme(R.style.Theme_Start_App)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun stop() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        session.close()
    }

    @Test
    fun aTappedLanguageIsSavedAsTheAppLanguage() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // "en" is the current language the list should mark; the save later replaces it with "es".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        session = BackendSession.signedOut()
        val events = LoginFormState()
        // The lambda defers construction until the fragment asks. It shares the events instance
        // the test later reads.
        val factory = ViewModelFactory(mapOf(LanguageSyncViewModel::class.java to {
            LanguageSyncViewModel(SupportedEventsProvider(), events, session.appData)
        }))
        val screen = ViewModelPresenter(
            ChangeLanguageViewCreator(), BindingFactory, ResourcesProvider(activity), factory, LanguageCallback(), events, nothing<ReporterApi>(),
        )
        // commitNow attaches the fragment synchronously, so its binding is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val views = screen.binding.binding!!
        val list = views.fragmentChangeLanguageRecycler
        idleUntil { list.childCount > 1 }

        val names = (0 until list.childCount).map { nameAt(list, it).text.toString() }
        // Only laid-out rows are children, so the names are compared with the provider's list cut
        // to the same length. For example, 6 visible rows are checked against the first 6
        // languages.
        assertEquals(SupportedEventsProvider().languages.map { it.languageName }.take(names.size), names)
        assertTrue(names.size > 1)
        // If a name is not among the laid-out rows, indexOf gives -1 and nameAt fails.
        val english = names.indexOf("English")
        val spanish = names.indexOf("Español")
        // A null typeface counts as NORMAL; bold marks the selected language.
        assertEquals(Typeface.BOLD, nameAt(list, english).typeface?.style ?: Typeface.NORMAL)
        assertFalse(views.fragmentChangeSaveBtn.isEnabled)

        tap(list, spanish)
        idleUntil { views.fragmentChangeSaveBtn.isEnabled }
        assertTrue(views.fragmentChangeSaveBtn.isEnabled)
        assertEquals(Typeface.BOLD, nameAt(list, spanish).typeface?.style ?: Typeface.NORMAL)
        assertEquals(Typeface.NORMAL, nameAt(list, english).typeface?.style ?: Typeface.NORMAL)

        views.fragmentChangeSaveBtn.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // The save applies asynchronously; the loop stops on a recorded code or after 5 s, and the
        // asserts below report a timeout.
        while (events.languageCode.value == null && System.currentTimeMillis() < deadline) idle()
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("es", events.languageCode.value)
    }

    private fun nameAt(list: RecyclerView, index: Int): TextView =
        list.getChildAt(index).findViewById<TextView>(ChangeLanguageViewIds.language_name)!!

    private fun tap(list: RecyclerView, index: Int) {
        val row = list.getChildAt(index)
        // left and top are relative to the list, which is the coordinate space
        // list.dispatchTouchEvent expects.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // An up 50 ms after the down, at the same point, makes a short tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The list's differ works off the main thread: the main queue is run until [done], at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        do idle() while (!done() && System.currentTimeMillis() < deadline)
    }

    private fun idle() {
        // Each round runs the main queue, then sleeps 20 ms so background work can post its
        // results.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
