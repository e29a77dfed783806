/*
 * A one-shot task that throws away a stream's buffered bytes, resets that stream with CANCEL, and
 * drops it from the connection's pending push streams.
 */
package unnamed

import java.io.IOException
import okio.Buffer

class SkipSourceTask(
    name: String,
    @JvmField val connection: Connection,
    @JvmField val streamId: Int,
    @JvmField val source: Buffer,
    @JvmField val byteCount: Int,
    daemon: Boolean,
) : Task(name, true) {
    
    override fun read(): Long {
        try {
            // If the skip or the reset throws IOException, the later steps are skipped and the
            // error is ignored.
            source.skip(byteCount.toLong())
            connection.streamWriter.resetStream(streamId, StreamErrorCode.CANCEL)
            // The removal runs while holding the connection's monitor.
            synchronized(connection) { connection.pendingPushStreams.remove(streamId) }
        } catch (ignored: IOException) {
        }
        
        return -1 // This task is never rescheduled.
    }
}
