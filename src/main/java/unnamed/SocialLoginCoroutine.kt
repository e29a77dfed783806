/*
 * Executes the launcher with a SocialLoginStep holding this scope, the fragment and 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.socialLoginCoroutine(
    socialLogin: SocialLoginLauncher,
    fragment: AccountFragment,
) {
    socialLogin.execute(SocialLoginStep(this, fragment, 0))
}
