/*
 * Copies each packet read from one source to two outputs until the source ends or both outputs
 * refuse writes, then releases both outputs.
 */
package unnamed

class UseFlowCollector(
    private val source: CompositeListener,
    val sink: ErrorListener,
    private val target: ErrorListener
) {
    suspend fun collect(scope: TaskScope) {
        try {
            while (!source.isClosedForRead) {
                if (sink.isClosedForWrite && target.isClosedForWrite) break
                this.source.read(sizeHint = 4096).use { head ->
                    // each sink gets its own copy of the packet
                    try {
                        this.sink.write(head.acquire())
                        this.target.write(head.acquire())
                    } catch (t: Throwable) {
                        // A failed write cancels the source and closes both outputs with that same
                        // cause.
                        source.cancel(t)
                        sink.close(t)
                        target.close(t)
                    }
                }
            }

            // A cause recorded on the scope is rethrown so the outer catch closes both outputs
            // with it.
            if (scope is ClosedCauseOwner) {
                scope.closedCause?.let { throw it }
            }
        } catch (t: Throwable) {
            sink.close(t)
            target.close(t)
        } finally {
            ChannelFactory.release(sink)
            ChannelFactory.release(target)
        }
    }
}
