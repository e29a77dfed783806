/*
 * Runs a fallback call on this client through suspendLifecycleCallLazily, tied to the given owner
 * and state, returning a nullable result.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

public suspend inline fun <T, R : Any> Client<T>.suspendFallbackCall(
    scope: LifecycleOwner,
    dispatcher: LifecycleState,
    crossinline fallback: StateFragment<T, R>,
): R? = suspendLifecycleCallLazily(scope, dispatcher) {
    suspendFallbackCall(fallback)
}
