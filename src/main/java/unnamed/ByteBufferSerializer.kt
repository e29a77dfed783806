/*
 * Moves ByteBuffers between a shared pool and BufferState wrappers: write releases, read acquires.
 */
package unnamed

import java.nio.ByteBuffer

class ByteBufferSerializer(capacity: Int) : Serializer(capacity) {
    override fun write(instance: Any?) {
        BufferPools.pool.release((instance as BufferState).buffer)
    }

    override fun read(): Any {
        return BufferState(BufferPools.pool.acquire() as ByteBuffer)
    }
}
