package unnamed

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.robot.iq.StartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the started app, signed in: the robot screen's strategies part shows the chosen
 * strategy; its card opens the strategy selection sheet with the four strategies (the PRO one
 * locked on the demo account), where a locked row is refused and another row becomes the chosen
 * strategy, shown in the part with the recommended balance the config gives it. The part's help
 * icon opens the strategies' instruction.
 */
@RunWith(RobolectricTestRunner::class)
class RobotStrategyFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    private fun strategiesPart(email: String): PartsFragmentSixteen {
        signIn(app, email)
        val screen = app.open(ScreenName.ROBOT.value) as TradingRobotFragment
        return app.await("the strategies part") {
            screen.childFragmentManager.fragments.filterIsInstance<PartsFragmentSixteen>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    /** The strategy the robot's strategies view model reads as chosen (the stored one, else the experiments' default). */
    private fun chosen(part: PartsFragmentSixteen): String =
        runBlocking { part.viewModel.strategyState.first() }.strategies.single { it.isSelected }.id

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    @Config(instrumentedPackages = ["start.robotstrategy"])
    fun theCardOpensTheSelectionWhoseTappedStrategyIsChosen() {
        val part = strategiesPart("robot-strategy@example.com")
        val card = part.binding.robotTradingStrategySelectionInfoContainer
        assertEquals("OPTIMAL", chosen(part))
        app.await("the chosen strategy's card") {
            card.strategySelectionTitle.takeIf { it.text.toString() == app.activity.getString(R.string.strategy_optimal_title) }
        }

        app.await("the part shown") { card.root.takeIf { it.isShown } }
        card.root.performClick()
        val sheet = app.await("the strategy selection") {
            part.parentFragmentManager.fragments.filterIsInstance<StrategySelectionFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        val rows = app.await("the strategies") { sheet.requireAdapter().currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("FIXED", "CONSERVATIVE", "OPTIMAL", "AGGRESSIVE"), rows.map { it.modelStrategy.name })
        assertEquals(listOf(false, false, false, true), rows.map { it.isBlocked })
        val list = laidOut(sheet.binding.recyclerView)
        // a row's title reads on the sheet's dark background
        val title = (list.findViewHolderForAdapterPosition(0) as StrategyViewHolder).binder.strategySelectionTitle
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, app.activity.getColor(R.color.background)) > 4.5)

        // the PRO strategy is locked on the demo account: its tap is refused
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val waited = System.currentTimeMillis() + 1_000
        app.await("a second") { Unit.takeIf { System.currentTimeMillis() > waited } }
        assertEquals("OPTIMAL", chosen(part))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.await("the conservative strategy chosen") { chosen(part).takeIf { it == "CONSERVATIVE" } }
        // the part shows it, with the config's recommended balance for it (10 in USD, the demo account's currency)
        app.await("the card of the conservative strategy") {
            card.strategySelectionTitle.takeIf { it.text.toString() == app.activity.getString(R.string.strategy_conservative_title) }
        }
        assertEquals("10 USD", card.strategySelectionRecommendedBalance.text.toString())
        laidOut(list)
        app.await("the sheet's radio button moved") {
            (list.findViewHolderForAdapterPosition(1) as StrategyViewHolder?)?.binder?.strategySelectionRadioButton?.takeIf { it.isChecked }
        }
    }

    @Test
    @Config(instrumentedPackages = ["start.robotstrategy2"])
    fun theHelpIconOpensTheStrategiesInstruction() {
        val part = strategiesPart("robot-strategy-help@example.com")
        app.await("the part shown") { part.binding.riskManagementHelpIcon.takeIf { it.isShown } }
        part.binding.riskManagementHelpIcon.performClick()
        val instruction = app.await("the instruction") {
            app.activity.supportFragmentManager.findFragmentByTag(ScreenName.INSTRUCTION.value) as ProfileFragment?
        }
        val steps = app.await("the instruction's steps") { instruction.requireAdapter().currentList.takeIf { it.isNotEmpty() } }
        assertEquals(
            listOf(R.string.strategy_fixed_amount_title, R.string.strategy_conservative_title, R.string.strategy_optimal_title, R.string.strategy_agressive_title),
            steps.map { it.title },
        )
        // reported as the risk management's opened instruction
        val event = app.await("the opened instruction's event") { app.backend.analyticsEvents().lastOrNull { it["event_type"].asString == "open_instruction" } }
        assertEquals("Risk Management", event["event_properties"].asJsonObject["screen"].asString)
    }
}
