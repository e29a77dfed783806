package unnamed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.api.feature.analytics.reporters.ReporterApi
import com.google.gson.JsonObject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * The last part (the post-onboarding chart): ExportViewModel from the activity's factory key,
 * finishing through OnboardingFlowHandler on the app's Router (commands read from its queue, no
 * navigator attached), the passed flag in the preferences and the clicks' analytics through
 * AnalyticsReporterImpl to the stand-in backend; the demo chart's candles from its raw history.
 */
@RunWith(RobolectricTestRunner::class)
class PostOnboardingFinishTest {

    class PushScreen : ScreenFragment()
    class AuthScreen : ScreenFragment()
    class PlatformScreen : ScreenFragment()

    private val pushKey = FragmentKey(PushScreen(), true, 0)
    private val authKey = FragmentKey(AuthScreen(), true, 0)
    private val platformKey = FragmentKey(PlatformScreen(), true, 0)

    /** The screens provider: only the three screens the post-onboarding leads to. */
    private inner class Screens : ScreensProvider(emptyMap()) {
        private val none: FragmentKey get() = throw IllegalStateException("not after the post-onboarding")
        override val defaultProvider get() = platformKey
        override val cacheProvider get() = none
        override val networkProvider get() = none
        override val storageProvider get() = none
        override val authProvider get() = authKey
        override val analyticsProvider get() = none
        override val logProvider get() = none
        override val configProvider get() = none
        override val syncProvider get() = none
        override val pushProvider get() = pushKey
        override val mediaProvider get() = none
        override val fileProvider get() = none
        override val searchProvider get() = none
        override val locationProvider get() = none
        override val uiProvider get() = none
        override val sessionProvider get() = none
        override val billingProvider get() = none
        override val storeProvider get() = none
        override val settingsProvider get() = none
        override val themeProvider get() = none
        override val notificationProvider get() = none
    }

    /** The live chart position the tracker hands its flows and setters to (unused by these screens' calls). */
    private class LivePosition : ChartPosition {
        override fun createSession(): CandleEntry = CandleEntry(0, 0f)
        override fun release() {}
        override fun getPrimary(): StateFlow<Long> = MutableStateFlow(0L)
        override fun getSecondary(): StateFlow<Float> = MutableStateFlow(0f)
        override fun setPosition(position: Long) {}
        override fun setVolume(volume: Float) {}
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: TradingBackend
    private lateinit var reporter: ReporterApi
    private val preferences = MemoryPreferences()
    private val router = Router()
    private val howReached = PostOnboardingFirstTimeShown()
    private val dialogs = ShowAlertDialogUseCase()
    private lateinit var factory: ViewModelFactory

    @Before
    fun start() {
        backend = TradingBackend.start()
        reporter = analyticsReporter(backend, preferences)
        val appData = appDataOver(backendRetrofit().create(BackendApi::class.java))
        val history = PointsHistoryLoader(context)
        val handler = OnboardingFlowHandler(router, Screens(), ShownFlagUseCase(preferences), PostOnboardingPassedUseCase(preferences), howReached)
        factory = ViewModelFactory(mapOf(
            ExportViewModel::class.java to Provider {
                ExportViewModel(history, ChartPositionTracker(LivePosition(), history), handler, dialogs, reporter,
                    howReached, appData, ActivityOnBackPressedProvider())
            },
        ))
    }

    @After
    fun stop() = backend.close()

    private fun chart(): ExportViewModel = ViewModelProvider(ViewModelStore(), factory)[ExportViewModel::class.java]

    private fun JsonObject.property(name: String) = this["event_properties"].asJsonObject[name]

    @Test
    fun afterARegistrationTheChartWarnsOnceAndItsFinishOpensLoginAsTheNewRoot() = runBlocking {
        howReached.setState(EmissionState.Registration)
        val chart = chart()

        // Shown right after the registration: the demo warning is asked for.
        val warning = async(start = CoroutineStart.UNDISPATCHED) { dialogs.requests.first() }
        chart.onStart()
        assertEquals(ShowAlertDialogParams::class, withTimeout(5000) { warning.await() }.dialog::class)
        assertEquals(AlertDialogKey.DEMO_WARNING, (warning.await().dialog as ShowAlertDialogParams).resId)
        assertFalse(chart.titleVisibility.value)

        // Two steps: the bet (its up button reported a position lower), then the last step.
        chart.setState(BetInProcess(TradeDirection.CALL_UP))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chart.titleVisibility.value)
        chart.onPositionButtonClicked(WaitForEndStep(TradeDirection.CALL_UP))
        chart.setState(LastStep)
        chart.onFinishClicked()

        // No platform shown yet: login, as the stack's only screen; passed, and the way in reset.
        assertEquals(listOf(listOf(BackToScreen(null), ReplaceScreen(authKey))), router.awaitQueued(1))
        assertTrue(withTimeout(5000) { PostOnboardingPassedUseCase(preferences).flow().first { it } })
        assertEquals(EmissionState.Other, howReached.stateFlow.value)
        val sent = backend.awaitEvents(3)
        assertEquals(listOf("postonboarding_up_btn_click", "postonboarding_start_trading_click", "postonboarding_finished"),
            sent.map { it["event_type"].asString })
        assertEquals(3, sent[0].property("number").asInt)
        assertEquals(6, sent[1].property("number").asInt)
        assertEquals(6, sent[2].property("total").asInt)
    }

    @Test
    fun finishingEarlyAnotherWayInShowsNoWarningAndOpensThePushScreen() = runBlocking {
        ShownFlagUseCase(preferences).save(true)
        val chart = chart()
        chart.onStart()
        assertFalse(dialogs.isShowing.value)

        // Finished from its first state: no start-trading click; reached neither after a
        // registration nor a re-registration, and the platform already shown: two steps back,
        // then the push screen.
        chart.onFinishClicked()
        assertEquals(listOf(listOf(Back()), listOf(Back()), listOf(Forward(pushKey, false))), router.awaitQueued(3))
        assertEquals(listOf("postonboarding_finished"), backend.awaitEvents(1).map { it["event_type"].asString })
    }

    @Test
    fun theDemoChartWalksItsHistoryAndStartsOverAtItsEnd() {
        val history = PointsHistoryLoader(context).loadPointsHistory()
        val tracker = ChartPositionTracker(LivePosition(), PointsHistoryLoader(context))

        // About 15 frames a point (240 points over 3530 frames): one candle a point, 3 s apart.
        val candles = List(4000) { tracker.createSession() }.distinctBy { it.timestamp }
        candles.zipWithNext().forEach { (a, b) -> assertEquals(3000, b.timestamp - a.timestamp) }

        // The walk goes through the history in order, then starts over at its first point.
        val walked = candles.map { it.value }
        val restart = (1 until walked.size - 3).first { walked.subList(it, it + 3) == history.subList(0, 3) }
        assertEquals(history.subList(0, restart), walked.subList(0, restart))
        assertTrue(restart >= history.size - 1)
    }
}
