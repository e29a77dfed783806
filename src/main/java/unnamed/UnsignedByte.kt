/*
 * Wraps a signed Byte so that comparison and text treat it as a value from 0 to 255.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
inline class UnsignedByte(
    val value: Byte
) : Comparable<UnsignedByte> {

    override operator fun compareTo(other: UnsignedByte): Int {
        // Converting both to UByte makes byte -1 (255) compare greater than 127.
        return (value.toUByte()).compareTo(other.value.toUByte())
    }


    override fun toString(): String {
        return toUnsignedString(value)
    }


    companion object {

        fun toUnsignedString(b: Byte): String{
            // Masking with 0xFF undoes sign extension, so byte -128 becomes 128.
            val i = b.toInt() and 0xFF
            return i.toString()
        }
    }
}
