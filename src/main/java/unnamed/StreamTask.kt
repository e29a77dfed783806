/*
 * Runs one stream action on a shared connection, picked by type: 0 reports a reset and drops the
 * stream, 1 writes a reset frame, and any other type cancels the stream.
 */
package unnamed

import java.io.IOException

/** Runs a deferred stream operation of [connection]; [type] selects which one. */
class StreamTask(name: String?,private val connection: Connection,private val streamId: Int,val value: Any?,val type:Int) :
  Task2(name, true) {
  override fun runOnce(): Long {
    when(type){
        0 -> {
          connection.pushObserver.onReset(streamId, value as ErrorCode)
          // The stream entry is removed while the connection's lock is held.
          synchronized(connection) {
            connection.streams.remove(streamId)
          }
      }
      1 -> {
        try {
         value as ErrorCode
          connection.writer.rstStream(streamId, value)
        } catch (e: IOException) {
          connection.failConnection(e)
        }
      }
      else -> {
        cancelStream()
      }
    }
    return -1L
  }

  private fun cancelStream() {
    connection.pushObserver.onRequest(streamId, value as List<*>)
    try {
      connection.writer.rstStream(streamId, ErrorCode.CANCEL)
      // The stream is dropped only after the cancel reset is written, so an IOException skips the
      // removal.
      synchronized(connection) { connection.streams.remove(streamId) }
    } catch (e: IOException) {
      // Already closed, ignore.
    }
  }
}
