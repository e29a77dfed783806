/*
 * Writes each integer type as its unsigned decimal text, so negative values become large positive
 * numbers. The text is emitted as a quoted JSON string or as raw output, depending on
 * quoteStrings.
 */
package unnamed

internal class QuotingValueWriter(
    writer: PooledStringBuilder,
    private val quoteStrings: Boolean,
) : JsonWriter(writer) {
    override fun writeInt(i: Int) {
        // For example, -1 becomes 4294967295 here, while writeByte turns -1 into 255.
        val encoded = i.toUInt().toString()
        if (quoteStrings) {
            writeString(encoded)
        } else {
            writeRaw(encoded)
        }
    }

    override fun writeByte(b: Byte) {
        val encoded = b.toUByte().toString()
        if (quoteStrings) {
            writeString(encoded)
        } else {
            writeRaw(encoded)
        }
    }

    override fun writeLong(l: Long) {
        val encoded = l.toULong().toString()
        if (quoteStrings) {
            writeString(encoded)
        } else {
            writeRaw(encoded)
        }
    }

    override fun writeShort(s: Short) {
        val encoded = s.toUShort().toString()
        if (quoteStrings) {
            writeString(encoded)
        } else {
            writeRaw(encoded)
        }
    }
}
