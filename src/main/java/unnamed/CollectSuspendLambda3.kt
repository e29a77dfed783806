/*
 * Calls collectWhenStarted with the given owner and state and a ViewModelCollectLambda built from
 * the view model and FragmentHost.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun collectSuspendLambda3(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    viewModel: ScreenViewModel,
    screenState: FragmentHost,
){
    collectWhenStarted(lifecycleOwner, state, ViewModelCollectLambda(viewModel, screenState))
}
