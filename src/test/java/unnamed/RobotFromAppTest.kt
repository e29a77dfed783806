package unnamed

import android.content.ComponentName
import android.view.View
import com.base.feature.app.services.WebSocketService
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the started app, signed in through its login screen: the robot screen, opened first,
 * chooses an asset and its start button starts a run, whose demo trade the stand-in pays and records
 * as the robot's (PUT /v2/robot-deal);
 * stopped meanwhile, the activity starts the websocket service with its foreground notification;
 * the active robot's stop button opens the stop confirmation
 * (STOP_CONFIRMATION), whose confirm button stops the run; the trading events reporter reads the
 * bet's position changes.
 */
@RunWith(RobolectricTestRunner::class)
class RobotFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    @Config(instrumentedPackages = ["start.robotrun"])
    fun theStartButtonRunsTheRobotAndTheConfirmedStopEndsIt() {
        val email = "robot-screen@example.com"
        signIn(app, email)
        // the robot screen first (no platform visit): it starts the asset selection
        val view = app.open(ScreenName.ROBOT.value).requireView()
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        app.await("an asset to trade") { robot.selectedAsset.value }
        // the parts' views one under another at their size: the account cards in sight, the time card under the amount card
        app.await("the account cards in sight") { view.findViewById<View>(R.id.account_selection_scroll)?.takeIf { it.height > 0 } }
        assertTrue(view.findViewById<View>(R.id.time_value_container)!!.top >= view.findViewById<View>(R.id.amount_value_container)!!.bottom)
        // before a run, a user outside the current-investment experiment (a new user's default) sees no current investment
        assertFalse(view.findViewById<View>(R.id.investmentPart)!!.isShown)
        val before = app.backend.balance(email, false)
        app.await("the start button") { view.findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }.performClick()
        // the run is on: once the trading socket's subscriptions are made it trades
        app.await("the run") { robot.robotJob?.takeIf { robot.feeStateFlow.value } }
        // the screen shows the active robot's parts instead of the settings while the run is on
        val parameters = view.findViewById<View>(R.id.activeRobotParametersPart)!!
        app.await("the active robot's parameters") { parameters.takeIf { it.isShown } }
        // the running robot's price chart in the chart band (the anchor's place): the traded asset's
        // history (before now), then its live price at the part's tick, the stand-in's within a few
        // steps of its walk (the tick started again: Robolectric runs an endless animator two cycles)
        val anchor = view.findViewById<View>(R.id.activeRobotInvestmentPart)!!.findViewById<View>(R.id.investment_mock_view_to_add_chart)!!
        val part = androidx.fragment.app.FragmentManager.findFragment<IndicatorChartFragment>(anchor)
        val chart = part.chartView as MarkerView
        val prices = app.await("the traded asset's prices on the running robot's chart") {
            part.animator!!.takeUnless { it.isStarted }?.start()
            chart.data?.getDataSetByLabel(ChartLabel.Main.label)?.values?.takeIf { it.size > 100 && it.first().x < 0 && it.last().x > 0 }
        }
        val price = app.backend.currentPrice(robot.selectedAsset.value!!.platformAsset.id)
        assertEquals(price, prices.last().y.toDouble(), price * 0.0005)
        assertEquals(listOf(anchor.left, anchor.top, anchor.width, anchor.height), listOf(chart.left, chart.top, chart.width, chart.height))
        // the run's first deal (within a minute) marked on it: its sets (UP or DOWN, END) found again at each tick
        app.await("the open bet's marker on the chart", 60) {
            part.animator!!.takeUnless { it.isStarted }?.start()
            chart.data.getDataSetByLabel(ChartLabel.BetEnd.label)
        }
        assertEquals(chart.data.dataSets.map { it.label }.distinct(), chart.data.dataSets.map { it.label })
        // the deal's (UP or DOWN) marker reads the deal's amount as the amount card shows the run's ("$20")
        val deal = chart.highlighted.first { it.dataSetIndex == chart.betUpDataSetIndex || it.dataSetIndex == chart.betDownDataSetIndex }
        val marker = (chart.marker as BetMarkerView).apply { refreshContent(chart.data.getEntryForHighlight(deal), deal) }
        val amount = parameters.findViewById<View>(R.id.amount_info_card)!!.findViewById<android.widget.TextView>(R.id.card_value)!!.text.toString()
        assertEquals("$20", BidiWrapper.unwrap(amount))
        assertEquals(amount, marker.findViewById<android.widget.TextView>(R.id.value)!!.text.toString())
        // the run's demo trade once the indicator in use (RSI) decides on the stand-in's prices
        // (within a minute): paid on the stand-in and reported as the robot's
        app.await("the robot's deal", 60) { Unit.takeIf { app.backend.robotDeals(email, false) > 0 } }
        assertTrue(app.backend.balance(email, false) < before)

        // the activity stops while the run is on: the websocket service is started, and posts its
        // foreground notification as it is created (ActivityStopTask, WebSocketService)
        val application = shadowOf(app.activity.application)
        val service = Robolectric.buildService(WebSocketService::class.java)
        // the binder the app's connection gets, as Android hands it the service's
        application.setComponentNameAndServiceForBindService(ComponentName(app.activity, WebSocketService::class.java), service.get().onBind(null))
        app.controller.pause().stop()
        val start = app.await("the service's start") { application.nextStartedService }
        assertEquals(WebSocketService::class.java.name, start.component!!.className)
        assertEquals("bot.trading.112233", shadowOf(service.create().get()).lastForegroundNotification!!.channelId)
        app.controller.start().resume()

        // the active robot's stop button, with its word, under the profit limit card, asks first; confirmed, the run stops
        val stop = app.await("the stop button") { parameters.findViewById<android.widget.Button>(R.id.stop_the_robot) }
        assertEquals(app.activity.getString(R.string.stop_the_robot_text), stop.text.toString())
        assertTrue(stop.top >= parameters.findViewById<View>(R.id.profit_limit_card)!!.bottom)
        // the part's title and the amount card's title
        assertEquals(app.activity.getString(R.string.parameters_title), parameters.findViewById<android.widget.TextView>(R.id.parameters_title)!!.text.toString())
        assertEquals(app.activity.getString(R.string.main_robot_amount_title), parameters.findViewById<View>(R.id.amount_info_card)!!.findViewById<android.widget.TextView>(R.id.card_title)!!.text.toString())
        stop.performClick()
        val sheet = app.await("the stop confirmation") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.STOP_CONFIRMATION.value)?.view
        }
        assertTrue(robot.feeStateFlow.value)
        sheet.findViewById<View>(R.id.confirm_button)!!.performClick()
        app.await("the stop") { Unit.takeIf { robot.robotJob == null } }
        assertFalse(robot.feeStateFlow.value)

        // the start-up module reading position changes went on past the opened bet's: it takes the closed one
        val reporter = AppComponentLocator.getComponent(app.activity).installedAppsModuleProvider.get() as TradingEventsReporter
        app.backend.expireOpenOptions()
        app.await("the reporter's closed bet") { reporter.sharedState.value }
    }

    /**
     * A logout during a run ends it (the robot screen queues the run's end for the logout); the login
     * screen, opened again, signs in again (its kept fragment looks its view model up anew) and the
     * start button starts a run again, which trades.
     */
    @Test
    @Config(instrumentedPackages = ["start.robotlogout"])
    fun aLogoutEndsTheRunAndTheNextSignInStartsAgain() {
        val email = "robot-logout@example.com"
        signIn(app, email)
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        fun start() {
            val view = app.open(ScreenName.ROBOT.value).requireView()
            app.await("an asset to trade") { robot.selectedAsset.value }
            app.await("the start button") { view.findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }.performClick()
            app.await("the run") { robot.robotJob?.takeIf { robot.feeStateFlow.value } }
        }
        start()
        app.open(ScreenName.ACCOUNT.value)
        app.await("the log-out button") { app.activity.findViewById<View>(R.id.account_logout_logout_button)?.takeIf { it.isShown } }.performClick()
        // the session reset (its queued jobs first), then the registration screen
        app.await("the registration screen") { app.activity.supportFragmentManager.findFragmentById(R.id.container) as? SocialAuthViewModel }
        assertEquals(null, robot.robotJob)
        assertFalse(robot.feeStateFlow.value)

        val login = app.open(ScreenName.LOGIN.value).requireView()
        login.findViewById<android.widget.EditText>(R.id.emailEditText)!!.setText(email)
        login.findViewById<android.widget.EditText>(R.id.passwordEditText)!!.setText("secret1")
        login.findViewById<View>(R.id.loginButton)!!.performClick()
        app.await("the screen the login routes to") { app.activity.supportFragmentManager.findFragmentById(R.id.container).takeIf { it is TradingRobotFragment || it is PlatformFragment } }
        val deals = app.backend.robotDeals(email, false)
        start()
        app.await("the new run's deal", 60) { Unit.takeIf { app.backend.robotDeals(email, false) > deals } }
    }

    /**
     * The risk management part's maximum profit field: a positive amount becomes the robot's profit
     * limit; zero is refused (the limit stays). The loss limit's field refuses an amount above its maximum.
     */
    @Test
    @Config(instrumentedPackages = ["start.robotlimit"])
    fun theProfitLimitFieldTakesAPositiveAmountAndRefusesZero() {
        signIn(app, "robot-limit@example.com")
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        val view = app.open(ScreenName.ROBOT.value).requireView()
        val field = app.await("the maximum profit field") {
            view.findViewById<View>(R.id.riskManagementPart)?.findViewById<android.widget.EditText>(R.id.maximum_profit_value)
        }
        field.setText("75")
        app.await("the limit 75") { Unit.takeIf { profitLimit(robot) == 75L } }
        field.setText("0")
        val settled = System.currentTimeMillis() + 1_000
        app.await("a second") { Unit.takeIf { System.currentTimeMillis() > settled } }
        assertEquals(75L, profitLimit(robot))
        // the loss limit's field refuses an amount above its maximum, 999999999
        val loss = view.findViewById<View>(R.id.riskManagementPart)!!.findViewById<android.widget.EditText>(R.id.loss_limit_value)!!
        loss.setText("1000000000")
        assertEquals("", loss.text.toString())
    }

    /** The robot's profit limit as it reads it (off the main thread, which its stores answer on). */
    private fun profitLimit(robot: RobotTrading): Long {
        val limit = java.util.concurrent.CompletableFuture.supplyAsync { runBlocking { robot.getProfitLimit() } }
        return app.await("the profit limit") { limit.getNow(null) }
    }
}
