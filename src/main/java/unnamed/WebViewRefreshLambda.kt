/*
 * Hands the lifecycle owner, a lifecycle state and a coroutine launcher built from the data flow
 * and fragment to a lifecycle runner.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class WebViewRefreshLambda(private val scope: LifecycleOwner, private val repository: LifecycleState, private val dataStore: ValueFlow, private val callback: TimeSettingsFragment) {
    suspend fun refresh() {
        LifecycleRunner.withRepository(scope, repository, BlockLaunchCoroutine(dataStore, callback))
    }
}
