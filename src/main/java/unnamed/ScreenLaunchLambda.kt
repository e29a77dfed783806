/*
 * Runs an ActivationStepLauncher for the Boolean flow and fragment through runBlock on the
 * lifecycle owner at the stored lifecycle state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

internal class ScreenLaunchLambda(
    private val scope: LifecycleOwner,
    private val dispatcher: LifecycleState,
    private val input: Flow<Boolean>,
    private val useCase: TradingRobotFragment
) {

  suspend operator fun invoke() {
    // Each invoke builds a fresh launcher, so calls share no launcher instance.
    scope.runBlock(dispatcher, ActivationStepLauncher(input, null, useCase))
  }
}
