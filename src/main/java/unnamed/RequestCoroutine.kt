/*
 * Calls repeatOnLifecycle with the given state and host lifecycle, passing a
 * RepositorySuspendLambda built from maxState and the fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle

class RequestCoroutine(
    val state: LifecycleState,
    val hostLifecycle: HostLifecycle,
    val maxState: CollectTarget,
    val fragment: PostOnboardingFragment
) {
    suspend fun execute() {
        repeatOnLifecycle(state, hostLifecycle, RepositorySuspendLambda(maxState, null, fragment))
    }
}
