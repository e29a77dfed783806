/*
 * Calls resetWebView with the owner, state and a SocialLoginCoroutine built from the store and
 * fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun ServiceDispatchCoroutine(owner: LifecycleOwner, lifecycle: LifecycleState, index: ConfigStore, config: AccountFragment) {
    resetWebView(owner, lifecycle, SocialLoginCoroutine(index, null, config));
}
