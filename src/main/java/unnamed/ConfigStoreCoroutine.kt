/*
 * Hands the store a PostOnboardingTimerAction built from the scope, host and zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun ConfigStoreCoroutine(
    MockController: CoroutineScope,
    control: ConfigStore,
    trackers: FragmentHost
): Unit {
    control.runOnStore(PostOnboardingTimerAction(MockController, trackers, 0))
}
