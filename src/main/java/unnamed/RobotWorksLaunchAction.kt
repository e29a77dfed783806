/*
 * Waits for the host to initialize, then launches the robot-works story action in the view model's
 * scope, but only when the current story step is HOW_ROBOT_WORKS.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RobotWorksLaunchAction(private val host: RobotWorksHostFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        awaitInitialization(host)
        (host.viewModel!! as StoryItemHolder).apply {
            if (tokenFlow.stateA.value == StoryStep.HOW_ROBOT_WORKS) {
                viewModelScope.launch(block = RobotWorksStoryAction(this, null))
            }
        }
    }

}
