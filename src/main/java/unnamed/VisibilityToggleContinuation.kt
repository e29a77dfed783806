/*
 * Applies the robot and how-to-trade flags to the holder that type selects. Type 0 returns a
 * Boolean, type 1 updates two tutorial state flows, and any other value sets fragment view
 * visibility.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// type picks which holder in data the two flags are applied to.
class VisibilityToggleContinuation(private val type: Int, private val data: Any?) {

    suspend fun create(showRobot: Boolean, showHowToTrade: Boolean): Any = when (type) {
        0 -> {
            val vm = data as RobotViewModel
            // Because && short-circuits, the use-case flow is read only when both flags are true,
            // and first() suspends until that flow emits.
            showRobot && showHowToTrade && vm.isShowUseCase.valueFlow().first()
        }
        1 -> {
            val vm = data as TutorialsStateHolder
            vm.stateFlowA.update {
                SwitchState(
                    showHowToTrade = showHowToTrade,
                    showRobot = showRobot
                )
            }
            // State A is replaced whole, but B keeps its other fields and is enabled only when
            // both flags are on.
            vm.stateFlowB.update {
                it.copy(
                    enabled = showRobot && showHowToTrade
                )
            }
        }
        else -> {
            val fragment = data as StrategyFragment
            StrategyFragment.DEFAULT_STATE

            fragment.requireBinding().howRobotWorkItem.visibility = if (showRobot) View.VISIBLE else View.GONE
            fragment.requireBinding().divider.visibility = if (showRobot) View.VISIBLE else View.GONE
            fragment.requireBinding().howToTradeItem.visibility = if (showHowToTrade) View.VISIBLE else View.GONE
            // The title hides only when both rows hide, so false and false gives GONE.
            fragment.requireBinding().tutorialsTitle.visibility = if (showRobot || showHowToTrade) View.VISIBLE else View.GONE
            Unit
        }
    }
}
