/*
 * Gives awaitAction a block that has the fragment create a pending call in the scope, passing
 * along the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun AppRepository.runAction(
  scope: CoroutineScope,
  postOnboarding: PostOnboardingFragment,
) {
  awaitAction { _, cb: () -> Unit -> postOnboarding.createPendingCall(scope, cb) }
}
