/*
 * Starts a web-view social login on the given lifecycle host at the given lifecycle state,
 * wrapping the action service and dialog in a SocialLoginAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun CoroutineScope.runSocialLoginWithWebView(
    factory: LifecycleHost,
    state: LifecycleState,
    action: ActionService,
    dialog: AbstractAuthFragment
) {
    factory.socialLoginWithWebView(
        state = state,
        socialLoginAction = SocialLoginAction(
            action,
            null,
            dialog
        )
    )
}
