package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs [event] with [onSubscription] in a block repeated by [repeatOnLifecycle] for [state].
 *
 * @param lifecycleOwner The receiver of [repeatOnLifecycle].
 * @param state The lifecycle state passed to [repeatOnLifecycle].
 * @param event The scope that handles the subscription.
 * @param onSubscription The binding passed to [event].
 */
suspend fun taskCoroutine(
    lifecycleOwner: LifecycleOwner,
    state: LifecycleState,
    event: TaskScope,
    onSubscription: RobotInfoBinding
) = lifecycleOwner.repeatOnLifecycle(state) {
    // Runs each time the lifecycle reaches state and is cancelled when it drops below it, so
    // subscription can repeat.
    event.onSubscription(onSubscription)
}
