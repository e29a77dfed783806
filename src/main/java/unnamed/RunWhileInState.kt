package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * The main-thread part of collectWhileInState (repeatOnLifecycle's): launches [block] in [scope]
 * each time [lifecycle] reaches [state] and cancels it when the lifecycle drops below it; a new
 * run starts only after the cancelled one has finished. Returns when the lifecycle is destroyed
 * (at once when it already is). Call it on the main thread: lifecycle observers are added there.
 */
internal suspend fun runWhileInState(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
    var launched: Job? = null
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startEvent = Lifecycle.Event.upTo(state)
            val cancelEvent = Lifecycle.Event.downFrom(state)
            val mutex = Mutex()
            val stateObserver = LifecycleEventObserver { _, event ->
                if (event == startEvent) {
                    launched = scope.launch { mutex.withLock { coroutineScope { block() } } }
                    return@LifecycleEventObserver
                }
                if (event == cancelEvent) {
                    launched?.cancel()
                    launched = null
                }
                if (event == Lifecycle.Event.ON_DESTROY && cont.isActive) cont.resume(Unit)
            }
            observer = stateObserver
            lifecycle.addObserver(stateObserver)
        }
    } finally {
        launched?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}
