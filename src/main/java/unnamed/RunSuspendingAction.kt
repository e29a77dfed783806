/*
 * Wraps one call to runSuspending for the given lifecycle owner and state. The action it runs is a
 * SuspendingReportLambda built from the view model, the managed limit and the original callback.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class RunSuspendingAction(
    private val lifecycleOwner: LifecycleOwner,
    private val state: LifecycleState,
    private val viewModel: LimitBinding,
    private val managedLimit: LimitFragment,
    private val originalLimit: ReportCallback,
) {
    suspend fun run() {
        runSuspending(
            lifecycleOwner = lifecycleOwner,
            state = state,
            action = SuspendingReportLambda(viewModel, managedLimit, originalLimit = originalLimit),
        )
    }
}
