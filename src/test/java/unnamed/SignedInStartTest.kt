package unnamed

import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import java.time.Duration
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start of a user with a stored session: the session the stand-in gave is in the
 * app's data before the launcher activity starts; the start authorises the socket with it, the
 * start-up modules (started with the app, AppImpl.startApp) load the deal limits the route waits
 * for, and the route sends the user on past the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    private var app: StartedApp? = null

    @After
    fun stop() {
        app?.close()
    }

    private fun start(prepare: (stubs.backend.TradingBackend, AppComponent) -> Unit = { _, _ -> }) = StartedApp { backend, application ->
        val component = AppComponentLocator.getComponent(application)
        (component.mainActivityProvider.get() as AppDataRepository).tokenFlow.value = runBlocking {
            backendRetrofit().create(BackendApi::class.java).register(registration("stored@example.com")).toResult()
        } as CommonToken
        prepare(backend, component)
    }.also { app = it }

    private fun StartedApp.shown(): Fragment = await("a screen past the launch") {
        activity.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it !is LaunchAppFragment }
    }

    @Test
    @Config(instrumentedPackages = ["start.postchart"])
    fun thePostOnboardingsButtonOpensItsChartWhoseUpBetSettlesAfterAMinute() {
        val app = start()
        val first = app.shown() as PostOnboardingFragment
        (first.binding as ScreenPostOnboardingBinding).actionButton.performClick()
        val chart = app.await("the chart") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? PostOnboardingChartFragment }
        val views = chart.binding
        fun title() = views.postOnboardingChartTitle.text.toString()
        val looper = shadowOf(Looper.getMainLooper())
        app.await("the price chart") { Unit.takeIf { title() == app.activity.getString(StringResources.price_chart_title) } }
        // next: up or down; up bets at the chart's last price, the round runs a minute
        views.postOnboardingChartNextButton.performClick()
        app.await("the direction") { Unit.takeIf { views.postOnboardingChartUpButton.isVisible } }
        assertEquals(app.activity.getString(StringResources.right_direction_title), title())
        views.postOnboardingChartUpButton.performClick()
        assertEquals(app.activity.getString(StringResources.wait_end_trading_text), title())
        val bet = chart.viewModel!!.chartState!!
        assertEquals(TradeDirection.CALL_UP, bet.direction)
        looper.idleFor(Duration.ofSeconds(61))
        val won = bet.betValueEnd > bet.betValueStart
        app.await("the result") { Unit.takeIf { title() == app.activity.getString(if (won) StringResources.winning_title else StringResources.losing_title) } }
        // next (the post-onboarding reached after a registration): you can trade now; its button finishes on the
        // platform (the config's is_show on)
        views.postOnboardingChartNextButton.performClick()
        app.await("you can trade now") { Unit.takeIf { title() == app.activity.getString(StringResources.you_can_trade_now_title) } }
        views.postOnboardingChartNextButton.performClick()
        app.await("the platform") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? PlatformFragment }
    }

    @Test
    @Config(instrumentedPackages = ["start.robot"])
    fun withThePostOnboardingPassedAndThePlatformNotShownItGoesToTheRobot() {
        val app = start { backend, component ->
            backend.setConfigFlag("is_show", false)
            runBlocking { PostOnboardingPassedUseCase(component.preferencesRepositoryProvider.get() as PreferencesRepository).save(true) }
        }
        assertEquals(TradingRobotFragment::class.java, app.shown().javaClass)
    }
}
