/*
 * Resumes start with handler inside syncScope's runWithDispatcher call for the given lifecycle
 * state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun runSyncWorker(
    syncScope: LifecycleHost,
    context: LifecycleState,
    start: SyncTarget,
    handler: WebViewFragment
) {
    syncScope.runWithDispatcher(context) {
        start.resume(handler)
    }
}
