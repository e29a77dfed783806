/*
 * Builds an animation lambda from the value and host fragment, with null as its middle argument,
 * and runs it through collectWith bound to the owner and minimum active state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun transformCoroutine(
    state: LifecycleOwner,
    key: LifecycleState,
    value: Any,
    action: HostFragment,
) {
    val transform: ViewMoveAnimationOuterAnimationRunnableSuspendLambda =
        ViewMoveAnimationOuterAnimationRunnableSuspendLambda(value, null, action)
    collectWith(
        lifecycleOwner = state,
        minActiveState = key,
        block = transform,
    )
}
