/*
 * Buffer state that both reads and writes. It shares the given state's backing buffer and capacity
 * and forwards both buffers and both tail transitions to that state.
 */
package unnamed

import java.nio.ByteBuffer

class ReadWriteBufferView(val initial: BufferState) : BaseState(initial.backingBuffer, initial.capacity) {
    override fun readBuffer(): ByteBuffer = initial.readBuffer

    override fun writeBuffer(): ByteBuffer = initial.writeBuffer

    override fun writeTail(): BaseState = initial.writeTail

    override fun readTail(): BaseState = initial.readTail

    override fun toString(): String {
        return "Reading" + "+Writing"
    }

}
