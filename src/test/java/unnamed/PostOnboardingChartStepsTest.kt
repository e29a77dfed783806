package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend

/**
 * The post-onboarding chart's steps: the first commit's PostOnboardingChartFragment as the
 * activity's screen map builds it, its steps drawn by PostOnboardingChartController, its buttons'
 * IndexedClickListener and PostOnboardingNextClickListener on ExportViewModel, the analytics through
 * AnalyticsReporterImpl to the stand-in backend: the price chart, the choice of a direction, the
 * round's wait and result, then "you can trade now", whose button finishes.
 */
@RunWith(RobolectricTestRunner::class)
class PostOnboardingChartStepsTest {

    class RobotScreen : ScreenFragment()

    private class LivePosition : ChartPosition {
        override fun createSession(): CandleEntry = CandleEntry(0, 0f)
        override fun release() {}
        override fun getPrimary(): StateFlow<Long> = MutableStateFlow(0L)
        override fun getSecondary(): StateFlow<Float> = MutableStateFlow(0f)
        override fun setPosition(position: Long) {}
        override fun setVolume(volume: Float) {}
    }

    private val backend = TradingBackend.start()

    @After
    fun stop() = backend.close()

    @Test
    fun theChartGoesFromThePriceChartThroughARoundToTradingNow() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = MemoryPreferences()
        val reporter = analyticsReporter(backend, preferences)
        val appData = appDataOver(backendRetrofit().create(BackendApi::class.java))
        val howReached = PostOnboardingFirstTimeShown()
        val router = Router()
        val robotKey = FragmentKey(RobotScreen(), true, 0)
        val screens = ScreensProviderImpl(mapOf(ScreenName.ROBOT.value to robotKey), emptyMap())
        val handler = OnboardingFlowHandler(router, screens, ShownFlagUseCase(preferences), PostOnboardingPassedUseCase(preferences), howReached)
        val history = PointsHistoryLoader(context)
        val backPresses = ActivityOnBackPressedProvider()
        val factory = ViewModelFactory(mapOf(ExportViewModel::class.java to {
            ExportViewModel(history, ChartPositionTracker(LivePosition(), history), handler, ShowAlertDialogUseCase(), reporter,
                howReached, appData, backPresses)
        }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Start_App)
        val startTime = ChartStartTimeProviderImpl()
        val style = LineChartStyle(activity)
        val screen = PostOnboardingChartFragment(
            factory,
            ChartInitializer(startTime, LineChartEntryUpdater(style, startTime), BetHighlighter(style, startTime),
                DeceleratingChartAutoScroller(startTime), object : AddLimitsOnChartUseCase {}),
            appData, ClipboardService(activity), howReached, backPresses,
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        val views = screen.binding
        val viewModel = screen.viewModel!!
        fun title() = views.postOnboardingChartTitle.text.toString()

        // the chart holds its history: the price chart, the walk drawn point by point
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(context.getString(StringResources.price_chart_title), title())
        assertEquals(View.GONE, views.postOnboardingChartUpButton.visibility)
        val walked = viewModel.countState.value.size

        // next: the choice of a direction on the held chart (the walk stopped)
        views.postOnboardingChartNextButton.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(context.getString(StringResources.right_direction_title), title())
        assertEquals(View.INVISIBLE, views.postOnboardingChartNextButton.visibility)
        assertEquals(View.VISIBLE, views.postOnboardingChartUpButton.visibility)
        val held = viewModel.countState.value.size
        assertEquals(true, held >= walked)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(held, viewModel.countState.value.size)

        // up: the bet at the last price; the round runs a minute
        views.postOnboardingChartUpButton.performClick()
        assertEquals(context.getString(StringResources.wait_end_trading_text), title())
        assertFalse(views.postOnboardingChartNextButton.isEnabled)
        val bet = viewModel.chartState!!
        assertEquals(TradeDirection.CALL_UP, bet.direction)
        assertEquals(viewModel.countState.value[held - 1].toDouble(), bet.betValueStart, 0.0)

        // the minute over: the result as the price went, the chart moved on meanwhile
        looper.idleFor(Duration.ofSeconds(61))
        val won = bet.betValueEnd > bet.betValueStart
        assertEquals(context.getString(if (won) StringResources.winning_title else StringResources.losing_title), title())
        assertEquals(true, viewModel.countState.value.size > held)
        assertEquals(TimerState(false, "01:00"), viewModel.hintState.value)

        // next (no platform socket state): you can trade now; its button finishes: back twice, then the robot screen (the tutorial not passed)
        views.postOnboardingChartNextButton.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(context.getString(StringResources.you_can_trade_now_title), title())
        assertEquals(View.INVISIBLE, views.postOnboardingLineChart.visibility)
        views.postOnboardingChartNextButton.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(listOf(Back()), listOf(Back()), listOf(Forward(robotKey, false))), router.awaitQueued(3))

        val sent = backend.awaitEvents(6).map { it["event_type"].asString }
        assertEquals(listOf("postonboarding_next_btn_click", "postonboarding_up_btn_click", "postonboarding_wait_end",
            "postonboarding_next_btn_click", "postonboarding_you_can_trade", "postonboarding_start_trading_click"), sent.take(6))
    }
}
