/*
 * Waits on the owner's state, then flushes its sink.
 */
package unnamed

suspend fun startJob(owner: IndicatorManualConfigViewModel) = owner.run {
    state.await()
    sink.flush()
}
