/*
 * Builds a suspend block that, once run in a coroutine scope, passes lifecycle and state to
 * TC7R5KhnwsRgRXdBnY1Wc9Om6e, whose block collects source into action.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope

fun actionCoroutine(
    lifecycle: LifecycleOwner,
    state: LifecycleState,
    source: xEYSTH4BiqpXiQN,
    action: s1RztAnUBvexEdYnDkOeCBBqdqcqd,
): suspend CoroutineScope.() -> Unit = {
    wdBoDot0AKwvKzhwq.TC7R5KhnwsRgRXdBnY1Wc9Om6e(lifecycle, state) {
        source.collect(action)
    }
}
