package unnamed

import kotlinx.coroutines.CoroutineScope

/** Collects the prepend hints of [loader]; its state is read while the state lock is held. */
fun collectPrependHints(loader: SnapshotLoader): suspend CoroutineScope.() -> Unit = {
    val holder = loader.stateHolder
    val lock = holder.lock
    lock.lock()
    val hints = try {
        // State and signals are read under the lock so the flow starts from one consistent
        // snapshot; collection runs after unlock, so the lock is never held while suspending.
        val state = holder.state
        val signals = asSignalFlow(state.prependSignals)
        StartActionFlow(PrependStartAction(state, null), signals)
    } finally {
        lock.unlock(null)
    }
    SnapshotLoader.collectHints(loader, hints, LoadDirection.PREPEND)
}
