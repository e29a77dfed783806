/*
 * Runs, through repeatOnLifecycle for the given host and state, a chat-source load whose block
 * binds limitBinding on eventBus.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle

suspend fun checkEmail(
    lifecycleOwner: LifecycleHost,
    state: LifecycleState,
    limitBinding: LimitBinding,
    eventBus: LimitFragment,
    chatSource: ChatSource
) = repeatOnLifecycle(lifecycleOwner, state) {
    chatSource.load {
        eventBus.bind(limitBinding)
    }
}
