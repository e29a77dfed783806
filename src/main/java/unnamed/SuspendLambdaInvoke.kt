/*
 * Collects the event stream with an action bound to this scope and fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SuspendLambdaInvoke(flow: EventStream, it: PostOnboardingChartFragment) {
    flow.collect(PostOnboardingTimerAction2(this, it, 2))
}
