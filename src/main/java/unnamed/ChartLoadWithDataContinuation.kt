/*
 * Passes the lifecycle host, a lifecycle state and a ChartLoadBlock built from the ChartRepository
 * and AccountFragment to CoroutineRunner2.run.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

class ChartLoadWithDataContinuation(
    val scope: LifecycleHost,
    val repository: LifecycleState,
    val chart: ChartRepository,
    val options: AccountFragment
) {

    suspend fun invokeSuspend() {
        CoroutineRunner2.run(
            scope,
            repository,
            ChartLoadBlock(chart, null, options)
        )
    }
}
