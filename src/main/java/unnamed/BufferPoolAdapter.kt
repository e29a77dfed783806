/*
 * Adapts the object pool interface to one of two behaviours picked by kind: kind 0 hands out and
 * accepts only ChunkBuffer.Empty, while any other kind delegates to ChunkBufferPool.
 */
package unnamed

class BufferPoolAdapter(private val kind: Int): ObjectPool<ChunkBuffer> {
    override fun recycle(instance: ChunkBuffer) {
        when (kind) {
            0 -> {
                // Recycling any other buffer under kind 0 throws IllegalArgumentException.
                require(instance === ChunkBuffer.Empty) { "Only ChunkBuffer.Empty instance could be recycled." }
            }
            else -> ChunkBufferPool.recycle(instance)
        }
    }

    override fun borrow(): ChunkBuffer =
        when (kind) {
            0 -> ChunkBuffer.Empty
            else -> ChunkBufferPool.borrow()
        }

    fun clear() {
        when (kind) {
            0 -> {}
            else -> ChunkBufferPool.dispose()
        }
    }

    override fun close() {
        clear()
    }
}
