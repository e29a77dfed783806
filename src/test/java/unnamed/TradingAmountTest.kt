package unnamed

import android.widget.EditText
import android.widget.TextView
import com.robot.iq.StartedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The amount from the started app, signed in through its login screen: the robot screen's
 * trading options part (AmountInputFragment) takes a typed amount through StartAmountCoordinator,
 * which holds it to the demo account's balance (the stand-in's 10000) and its minimal deal amount
 * (the stand-in's 1 USD): what the code refuses is shown as the amount it keeps. Its time card
 * opens the robot's trading-time sheet (TimeSettingsFragment): on the demo account 1 and 5 minutes
 * can be chosen, 15 minutes (binary) is locked; a time chosen is shown on the card and is the one
 * the robot's next bet takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.amount"])
class TradingAmountTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun theAmountIsHeldToTheLimitsAndAChosenTimeIsTheRobots() {
        signIn(app, "trading-amount@example.com")
        val robot = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        val part = app.await("the trading options part") {
            robot.childFragmentManager.fragments.filterIsInstance<AmountInputFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val field = part.requireView().findViewById<EditText>(ResourceIds3.amount_value_edit_text)!!
        val confirm = part.requireView().findViewById<android.view.View>(R.id.amount_confirm_button)!!
        app.await("the start amount") { field.text.toString().takeIf { it.isNotEmpty() } }

        // more than the balance: the balance is kept
        field.setText("50000")
        confirm.performClick()
        app.await("the balance as the amount") { field.text.toString().takeIf { it == "10000" } }

        // nothing: the minimal deal amount is kept
        field.setText("0")
        confirm.performClick()
        app.await("the minimal amount") { field.text.toString().takeIf { it == "1" } }

        // the time card: the default minute, then the sheet's three times
        val time = part.requireView().findViewById<TextView>(R.id.time_value)!!
        app.await("the default time") { time.text.toString().takeIf { it == "1 min" } }
        part.requireView().findViewById<android.view.View>(R.id.time_value_container)!!.performClick()
        val sheet = app.await("the time sheet") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.TIME_SELECTIONS.value) as? TimeSettingsFragment
        }
        val list = app.await("the times") { sheet.view?.let { sheet.binding.recyclerView }?.takeIf { it.childCount == 3 } }
        val rows = (0 until 3).map { list.getChildAt(it) }
        val titles = rows.map { it.findViewById<TextView>(R.id.fragment_time_select_title)!!.text.toString() }
        assertEquals(listOf("1 min", "5 min", "15 min"), titles)
        assertEquals(listOf(true, true, false), rows.map { it.isClickable })
        rows[1].performClick()
        app.await("the chosen time on the card") { time.text.toString().takeIf { it == "5 min" } }
        assertEquals(300L, runBlocking { app.activity.trader.handleEvent() }.duration.inWholeSeconds)
    }
}
