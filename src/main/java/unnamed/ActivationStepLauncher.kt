/*
 * Builds a coroutine block that logs zombie or inactive step states; an active state is either
 * copied with the launching scope and fragment, or has only its fragment replaced.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun launchActivationStep(
    stepController: StepsPartController,
    fragment: TradingRobotFragment
): suspend CoroutineScope.() -> Unit = scope@{
    stepController.perform { stepsState ->
        stepsState
            .isZombie { log.e("isZombie") }
            .isInactive { log.e("isInactive") }
            .asVariant()
            .case { active ->
                active.copy(
                    lifecycleScope = this@scope,
                    tradingRobotFragment = fragment
                )
            }
            .case { active ->
                active.update {
                    this.tradingRobotFragment = fragment
                }
            }
            .result()
    }
}
