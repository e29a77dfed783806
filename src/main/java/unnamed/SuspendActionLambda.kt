package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine block that waits for the performer's action once.
public fun suspendActionLambda(performer: ActionPerformer): suspend CoroutineScope.() -> Unit = {
    performer.perform()
}
