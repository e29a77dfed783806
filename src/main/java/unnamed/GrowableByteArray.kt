package unnamed

import java.util.Arrays

public class GrowableByteArray(buffer: ByteArray) : PrimitiveArrayBuilder() {

    public override val size: Int
        get() = this.length
    private var buffer: ByteArray
    private var length: Int

    init {
        this.buffer = buffer
        // The passed array counts as fully filled, so toArray returns all of it unless more is
        // written.
        this.length = buffer.size
        ensureCapacity(10)
    }

    public override fun ensureCapacity(size: Int) {
        val buffer: ByteArray = this.buffer
        if (buffer.size < size) {
            // Grow to at least twice the current capacity
            val bytes: ByteArray = Arrays.copyOf(this.buffer, if ((size < buffer.size * 2)) buffer.size * 2 else size)
            this.buffer = bytes
        }
    }

    public override fun toArray(): Any {
        // Trims spare capacity so the result holds exactly length bytes.
        val bytes: ByteArray = Arrays.copyOf(this.buffer, this.length)
        return ByteArrayWrapper(bytes)
    }
}
