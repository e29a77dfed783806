/*
 * Builds a coroutine block that goes through runWithFlow for the given owner and lifecycle state,
 * and there runs the connect block on the dispatcher.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

fun chatConnectLambda(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher,
    block: ConnectBlock
): suspend CoroutineScope.() -> Unit = {
    runWithFlow(owner, state) {
        block.runOn(dispatcher)
    }
}
