package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

// Hands an observing block for [source] and [observer] to [CoroutineRunner2] for the given lifecycle owner and state.
suspend fun sendSuspendLambda(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: LifecycleState,
    source: ObservedSource,
    observer: SourceObserver
) {
    // The observer block is passed without a second argument, which stays null.
    CoroutineRunner2.repeatOnLifecycle(lifecycleOwner, lifecycleState, ObserveBlock(source, null, observer))
}
