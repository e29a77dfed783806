/*
 * Restarts a SyncBlock over the config and this fragment each time the given owner's lifecycle,
 * not the fragment's own, reaches the state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun ProfileEditFragment.syncBlock(lifecycleOwner: LifecycleOwner, lifecycleState: Lifecycle.State, appConfig : AppConfig){
    lifecycleOwner.repeatOnLifecycle(lifecycleState, block = SyncBlock(appConfig, null, this))
}
