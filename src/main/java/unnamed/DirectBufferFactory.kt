/*
 * Supplies direct ByteBuffers of one fixed capacity for reuse, and rejects heap buffers or buffers
 * of any other size.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class DirectBufferFactory(
    maxUnusedBufferSize: Int,
    private val capacity: Int
) : BufferFactoryBase(maxUnusedBufferSize) {

    override fun allocate(): Any = ByteBuffer.allocateDirect(capacity)!!

    override fun reset(instance: Any): Any = (instance as ByteBuffer).apply {
        clear()
        // clear() leaves byte order as it was, so big-endian is restored explicitly.
        order(ByteOrder.BIG_ENDIAN)
    }

    override fun validate(instance: Any) {
        check((instance as ByteBuffer).capacity() == capacity)
        check(instance.isDirect)
    }
}
