/*
 * Runs a loop that publishes each read count in result, suspends by swapping its continuation into
 * the shared state, and, once resumed with a byte buffer, passes it with offset and length to the
 * channel's addLast, until that returns -1.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelInputStreamPump(
  parent: ParentHandle?,
  val inputStream: ChannelInputStream,
) : BlockingBridge(parent) {

  override suspend fun pumpChunks() {
    var readCount = 0
    while (true) {
      result = readCount
      // Hand the last count to the waiting thread and suspend until it supplies the next buffer.
      val buffer = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        var thread: Thread? = null
        // Retries the compare-and-set until it wins: a parked Thread in state is replaced and then
        // unparked, the bridge itself means nobody waits, anything else throws.
        while (true) {
          val current = state
          val next: Any
          if (current is Thread) {
            next = cont.intercepted()
            thread = current
          } else {
            if (current != this) {
              throw IllegalStateException("Already suspended or in finished state")
            }
            next = cont.intercepted()
          }
          if (BlockingBridge.stateUpdater.compareAndSet(this, current, next)) {
            break
          }
        }
        if (thread != null) {
          threadParking().unpark(thread)
        }
        COROUTINE_SUSPENDED
      } as ByteArray
      readCount = (inputStream.channel as ChannelState).addLast(buffer, offset, length)
      // -1 ends pumping: the reader is closed and -1 stays in result.
      if (readCount == -1) {
        inputStream.chunkReader.close()
        result = readCount
        return
      }
    }
  }
}
