/*
 * Calls collectWhenStarted with the given owner and state and a ViewModelCollectLambdaAlt built
 * from the view model and ChatFragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun collectSuspendLambdaAlt(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    viewModel: ScreenViewModel,
    screenState: ChatFragment,
){
    collectWhenStarted(lifecycleOwner, state, ViewModelCollectLambdaAlt(viewModel, screenState))
}
