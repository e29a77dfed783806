package unnamed

/**
 * Waits for state before flushing sink, so the flush sees settled state.
 */
suspend fun startJob(owner: FlowHolder2) = owner.run {
    state.await()
    sink.flush()
}
