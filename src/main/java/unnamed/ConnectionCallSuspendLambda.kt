/*
 * Runs a connection call on this client through suspendLifecycleCallLazily, tied to the given
 * owner and lifecycle state, and returns its result.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

public suspend inline fun <T, R> Client<T>.suspendConnectionCall(
    scope: LifecycleOwner,
    dispatcher: LifecycleState,
    crossinline request: TradingRobotFragment<T, R>,
): R = suspendLifecycleCallLazily(scope, dispatcher) {
    suspendConnectionCall(request)
}
