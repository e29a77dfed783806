/*
 * JSON writer that writes strings either quoted or raw, depending on a flag.
 */
package unnamed

internal class QuotedStringWriter(
    writer: PooledStringBuilder,
    private val quoted: Boolean
) : JsonWriter(writer) {
    override fun writeString(value: String) {
        if (quoted) super.writeString(value)
        else writeRaw(value)
    }

}
