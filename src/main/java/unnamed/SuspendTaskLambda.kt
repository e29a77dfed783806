/*
 * Hands a LaunchActionLambda, built from the given action source and fragment, to launchWithState
 * on the lifecycle owner along with minActiveState.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun suspendTaskLambda(
    lifecycleOwner: LifecycleOwner,
    minActiveState: LifecycleState,
    dispatchState: ActionSource,
    transientSupportFragmentManager: AbstractSocialRegisterFragment,
) {
    // The fragment serves as the UI refresher, and stateProvider is explicitly null.
    lifecycleOwner.launchWithState(
        minActiveState = minActiveState,
        run = LaunchActionLambda(
            actionSource = dispatchState,
            stateProvider = null,
            uiRefresher = transientSupportFragmentManager,
        ),
    )
}
