/*
 * Suspends on awaitPreload with the owner and state, passing a lambda built from the session key
 * and binding.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun SuspendedCallLambda(
    service: LifecycleOwner,
    contact: LifecycleState,
    sessionKey: SessionKey,
    callback: FragmentAmountBinding
) {
    service.awaitPreload(contact, PreloadWebViewSuspendLambda(sessionKey, null, callback))
}
