package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * The post-onboarding's start screen: the first commit's PostOnboardingFragment over its view
 * model as the activity's factory keys it (FeatureScope), its analytics through AnalyticsReporterImpl
 * to the stand-in backend, its router's commands read from the queue (no navigator attached).
 */
@RunWith(RobolectricTestRunner::class)
class PostOnboardingStartTest {

    class ChartScreen : ScreenFragment()

    private val backend = TradingBackend.start()

    @After
    fun stop() = backend.close()

    @Test
    fun theStartScreenReportsItselfAsksBeforeClosingAndOpensTheChart() = runBlocking<Unit> {
        val preferences = MemoryPreferences()
        val reporter = analyticsReporter(backend, preferences)
        val router = Router()
        val chartKey = FragmentKey(ChartScreen(), true, 0)
        val screens = ScreensProviderImpl(mapOf(ScreenName.POST_ONBOARDING_CHART.value to chartKey), emptyMap())
        val dialogs = ShowAlertDialogUseCase()
        val handler = OnboardingFlowHandler(router, screens, ShownFlagUseCase(preferences), PostOnboardingPassedUseCase(preferences), PostOnboardingFirstTimeShown())
        val factory = ViewModelFactory(mapOf(FeatureScope::class.java to { PostOnboardingViewModel(reporter, dialogs, handler, router, screens) }))
        val backPresses = ActivityOnBackPressedProvider()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Start_App)
        val screen = PostOnboardingFragment(factory, backPresses)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val views = screen.binding as ScreenPostOnboardingBinding

        // shown: reported as started and at its first step; the back press is the screen's
        val shown = backend.awaitEvents(2)
        assertEquals(listOf("postonboarding_started", "postonboarding_what_is_trading"), shown.map { it["event_type"].asString })
        assertEquals(6, shown[0]["event_properties"].asJsonObject["total"].asInt)
        assertEquals(1, shown[1]["event_properties"].asJsonObject["number"].asInt)
        assertNotNull(backPresses.onBackPressed)

        // the close icon asks first (nothing opens) and reports the try
        val asked = async(start = CoroutineStart.UNDISPATCHED) { dialogs.requests.first() }
        views.closeIcon.performClick()
        assertEquals(AlertDialogKey.CLOSE_CONFIRMATION, (withTimeout(5000) { asked.await() }.dialog as ShowAlertDialogParams).resId)
        assertEquals("postonboarding_close_try", backend.awaitEvents(3)[2]["event_type"].asString)
        assertEquals(emptyList<Any>(), router.awaitQueued(0))

        // the button opens the price chart, and the back press is given back
        views.actionButton.performClick()
        assertEquals(listOf(listOf(Forward(chartKey, true))), router.awaitQueued(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(backPresses.onBackPressed)
    }
}
