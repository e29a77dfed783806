/*
 * Calls the fragment's screen report for each true value of a flow, collecting only while the
 * owner is at least in the given lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun collectScreenTime(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    fragment: AbstractSocialRegisterFragment
) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            if (!it) return@collect

            fragment.reportCustomAndFbScreen()
        }
    }
}
