package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits until [owner] (an activity or a fragment) is started: its views are in place and shown. */
suspend fun awaitReady(owner: LifecycleOwner) {
    owner.bringToState(Lifecycle.State.STARTED)
}

/** Waits until [ready] reports true. */
suspend fun awaitReady(ready: Flow<Boolean>) {
    ready.first { it }
}
