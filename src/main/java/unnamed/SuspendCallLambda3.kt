/*
 * Passes the scope, the lifecycle state and a SyncAppDataLambda built from the repository, null
 * and the chart view to runWithArgument.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun suspendCall(
    scope: LifecycleHost,
    argument: LifecycleState,
    repository: AppDataRepository,
    request: ChartView
) {
    runWithArgument(scope, argument, SyncAppDataLambda(repository, null, request))
}
