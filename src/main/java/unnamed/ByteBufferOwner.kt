package unnamed

/**
 * Represents a packet of bytes that can be read from.
 */
class ByteBufferOwner(head: ChunkBuffer, remaining: Long, pool: ObjectPool<ChunkBuffer>) : PacketBase(head, remaining, pool) {

    companion object {

        /**
         * Empty instance that has no bytes to read.
         */
        val Empty = ByteBufferOwner(ChunkBuffer.Empty, 0, ChunkBuffer.Pool)
    }

    init {
        if (!checked) {
            checked = true
        }
    }

    /**
     * Returns a copy of this packet built on a duplicated chain of chunks.
     */
    fun copy(): ByteBufferOwner {
        val source = head
        // Duplicate each chunk and relink the duplicates, so the copy gets its own chain and the
        // source's next links stay unchanged.
        val copied = source.duplicate()
        var current = source.next
        var last = copied
        while (current != null) {
            val duplicate = current.duplicate()
            last.next = duplicate
            last = duplicate
            current = current.next
        }
        // Reuses the source's remaining count and pool.
        return ByteBufferOwner(copied, remaining, pool)
    }

    override fun toString(): String = "ByteReadPacket($remaining bytes remaining)"
}
