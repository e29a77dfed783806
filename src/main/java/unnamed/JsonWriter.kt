/*
 * Appends JSON tokens straight into a PooledStringBuilder's character array and length, growing it
 * through ensureCapacity before each write. Numbers go through their decimal text, while writeChar
 * and writeString write into the buffer directly. writeString copies the whole string first and
 * falls back to an escaping pass only from the first character that needs escaping. The comma flag
 * is only set and cleared here and is never read by these methods.
 */
package unnamed

/**
 * Writes JSON tokens into the character buffer of a [PooledStringBuilder].
 */
internal open class JsonWriter(
    @JvmField val writer: PooledStringBuilder,
) {
    /**
     * Starts true; suppressComma clears it and resetComma sets it again.
     */
    @JvmField
    var needsComma = true

    open fun writeInt(i: Int) {
        writer.append(i.toLong().toString())
    }

    fun writeRaw(v: String) {
        writer.append(v)
    }

    open fun writeByte(b: Byte) {
        writer.append(b.toLong().toString())
    }

    open fun writeLong(l: Long) {
        writer.append(l.toString())
    }

    /**
     * Reserves one slot, then stores the character and advances length in one step.
     */
    fun writeChar(c: Char) {
        writer.apply {
            ensureCapacity(length, 1)
            buffer[length++] = c
        }
    }

    open fun writeShort(s: Short) {
        writer.append(s.toLong().toString())
    }

    open fun suppressComma() {
        needsComma = false
    }

    /**
     * Both are empty hooks that subclasses may override.
     */
    open fun flush() { /* No-op */ }
    open fun close() { /* No-op */
    }

    open fun resetComma() {
        needsComma = true
    }

    /**
     * Writes the string in quotes, escaping it directly into the buffer.
     */
    open fun writeString(value: String) {
        writer.apply {
            ensureCapacity(length, 2 + value.length)

            // Add opening quote; the length is only updated once something is escaped or the string is closed
            buffer[length] = '"'

            // Example: with length 10, the quote lands at 10, start is 11, and a clean
            // three-character value ends with a quote at 14 and length 15.
            val start = length + 1
            value.toCharArray(buffer, start)
            var idx = start
            while (idx < start + value.length) {
                val c = buffer[idx]
                // A non-zero ESCAPE_CODES entry marks a character that needs escaping; characters
                // beyond the table never do.
                if (c.code < StringBuilderUtils.ESCAPE_CODES.size && StringBuilderUtils.ESCAPE_CODES[c.code].toInt() != 0) {
                    // Resumes from that character's offset in value, reading from value rather
                    // than the buffer, because escapes grow the output and overwrite copied
                    // characters not yet read.
                    for (process in idx - start..<value.length) {

                        ensureCapacity(idx, 2)
                        val cc = value[process]
                        if (cc.code < StringBuilderUtils.ESCAPE_CODES.size) {
                            val code = StringBuilderUtils.ESCAPE_CODES[cc.code]
                            if (code.toInt() != 0) {
                                // Code 1 takes its text from REPLACEMENTS; any other code is
                                // written as a backslash followed by that code as a character.
                                if (code.toInt() == 1) {
                                    val replacement = StringBuilderUtils.REPLACEMENTS[cc.code]!!
                                    ensureCapacity(idx, replacement.length)
                                    replacement.toCharArray(buffer, idx)
                                    idx += replacement.length
                                    length = idx
                                } else {
                                    buffer[idx++] = '\\'
                                    buffer[idx++] = code.toInt().toChar()
                                    length = idx
                                }
                                continue
                            } else buffer[idx++] = cc
                        } else buffer[idx++] = cc
                    }
                    ensureCapacity(idx, 1)
                    buffer[idx++] = '"'
                    this.length = idx
                    return
                }
                idx++
            }
            // Reached only when no character needed escaping, so the copied text already sits in
            // place and only the closing quote is added.
            val endPos = start + value.length
            buffer[endPos] = '"'
            this.length = endPos + 1
        }
    }
}
