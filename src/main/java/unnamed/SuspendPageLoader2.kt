/*
 * Builds an ExperimentFetchContinuation from the repository and fragment and runs it through
 * CoroutineRunner2 with the owner and lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun SuspendPageLoader2(owner: LifecycleOwner, dependency: LifecycleState, repository: Repository, context: SearchDialogFragment) {
    CoroutineRunner2.runCoroutine(owner, dependency, ExperimentFetchContinuation(repository, null, context))
}
