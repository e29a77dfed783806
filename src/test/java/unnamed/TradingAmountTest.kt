package unnamed

import android.widget.EditText
import com.robot.iq.StartedApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 10's amount from the started app, signed in through its login screen: the robot screen's
 * trading options part (AmountInputFragment) takes a typed amount through StartAmountCoordinator,
 * which holds it to the demo account's balance (the stand-in's 10000) and its minimal deal amount
 * (the stand-in's 1 USD): what the code refuses is shown as the amount it keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.amount"])
class TradingAmountTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    @Test
    fun anAmountAboveTheBalanceOrBelowTheMinimumIsHeldToThem() {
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
    }
}
