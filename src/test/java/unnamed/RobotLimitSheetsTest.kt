package unnamed

import android.view.View
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture

/**
 * The profit-limit sheets from the started app, signed in: a run started from the robot screen
 * reaching its profit limit (the trading panel's profit-limit step) stops and opens its sheet
 * through the robot's navigator (PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET) with the profit reached;
 * the sheet refuses to be cancelled (back), its active button closes it and starts the robot again,
 * its passive button closes it ("later"); the wins-in-row sheet (WINS_IN_ROW_BOTTOM_SHEET) over the
 * same content picks its title by the sheets shown in a row and counts its amount up.
 */
@RunWith(RobolectricTestRunner::class)
class RobotLimitSheetsTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    @Config(instrumentedPackages = ["start.robotlimitsheets"])
    fun theReachedProfitLimitOpensItsSheets() {
        signIn(app, "robot-sheets@example.com")
        val robot = AppComponentLocator.getComponent(app.activity).robotTradingProvider.get() as RobotTrading
        app.await("an asset to trade") { robot.selectedAsset.value }
        val robotScreen = app.open(ScreenName.ROBOT.value)
        val start = app.await("the start button") { robotScreen.view?.findViewById<View>(R.id.start_button)?.takeIf { it.isShown } }
        listeners = robot.tradingPanel.settleHandler.subscriptionCount.value
        start.performClick()

        // the run reaches its profit limit: the run stops, its sheet shows the profit
        val sheet = reachProfit(robot, 12.0)
        val views = sheet.requireBinding() as MotionViewHolder
        assertTrue(views.titleText.text.startsWith("+ ") && views.titleText.text.contains("12"))
        assertTrue(views.subtitleText.text.startsWith("You have reached your profit limit: "))
        app.await("the stopped run") { Unit.takeIf { robot.robotJob == null } }
        // back is refused: the sheet stays until a button is pressed
        sheet.requireDialog().onBackPressed()
        val settled = System.currentTimeMillis() + 1_000
        app.await("a second") { Unit.takeIf { System.currentTimeMillis() > settled } }
        assertTrue(sheet.isAdded)
        // its passive button: activate, the robot runs again
        views.secondaryButton.performClick()
        app.await("the robot's run again") { robot.robotJob?.takeIf { !sheet.isAdded && robot.feeStateFlow.value } }

        // the next sheet in a row, its active button: later (the robot stays stopped)
        val again = reachProfit(robot, 20.0)
        (again.requireBinding() as MotionViewHolder).primaryButton.performClick()
        app.await("the robot screen again") { robotScreen.takeIf { !again.isAdded && it.isResumed } }
        assertNull(robot.robotJob)

        // the wins-in-row sheet over the robot's content, its second in a row
        app.activity.cicerone.router.navigateTo(robot.navigator.dialogScreensProvider.getFragment(ProfitLimitPopupDialog::class.java, ScreenName.WINS_IN_ROW_BOTTOM_SHEET.value), false)
        val wins = app.await("the wins-in-row sheet") {
            (app.activity.supportFragmentManager.findFragmentByTag(ScreenName.WINS_IN_ROW_BOTTOM_SHEET.value) as? ProfitLimitPopupDialog)?.takeIf { it.isResumed }
        }
        val winViews = wins.requireBinding()
        assertEquals(app.activity.getString(StringResources.profit_limit_popup_two_title), winViews.title.text.toString())
        app.await("the amount counted up") { Unit.takeIf { winViews.description.text.toString() == "40% more" } }
        winViews.firstButton.performClick()
        app.await("the robot screen again") { robotScreen.takeIf { !wins.isAdded && it.isResumed } }
        assertNull(robot.robotJob)
    }

    /** The readers of the trading panel's steps before the robot runs. */
    private var listeners = 0

    /**
     * The run (once its event collector is on) gets the trading panel's profit-limit step, as the
     * panel's limit check sends it: the run's sheet, once shown.
     */
    private fun reachProfit(robot: RobotTrading, profit: Double): ProfitLimitWithActivationDialog {
        // the run's two readers of the panel's steps (its profit-limit collector and EventHandler)
        app.await("the run's event collector") { Unit.takeIf { robot.tradingPanel.settleHandler.subscriptionCount.value >= listeners + 2 } }
        CompletableFuture.runAsync { runBlocking { robot.tradingPanel.awaitTarget(TradingPanelEvent.Request(profit - 2, profit)) } }
        return app.await("the profit limit sheet") {
            (app.activity.supportFragmentManager.findFragmentByTag(ScreenName.PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET.value) as? ProfitLimitWithActivationDialog)
                ?.takeIf { it.isResumed && it.view != null }
        }
    }
}
