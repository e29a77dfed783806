/*
 * Builds a coroutine block that runs the controller's state through a chain where zombie and
 * inactive states are only logged and an active state is matched by one of two cases.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun launchActivationPart(
    machine: StepsPartController,
    view: MachineView
): suspend CoroutineScope.() -> Unit = {
    machine.perform { s ->
        s.isZombie {
            log.e("isZombie")
        }
            .isInactive {
                log.e("isInactive")
            }
            .asVariant()
            .case { active ->
                view.observeNavigationWithLifecycle(
                    fragment = view.lifecycleOwner,
                    handler = view.navigationHandler,
                    lifecycle = Lifecycle.State.RESUMED
                )
                // The returned state carries the view wrapped in Weak, after navigation
                // observation has been registered.
                active.copy(machineView = Weak(view))
            }
            .case { active ->
                active.update {
                    this.machineView = Weak(view)
                }
            }.result()
    }
}
