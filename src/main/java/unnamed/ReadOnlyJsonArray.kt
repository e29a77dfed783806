/*
 * JSON array element that is also a read-only List, delegating every list operation to content.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = ReadOnlyJsonArraySerializer::class)
class ReadOnlyJsonArray(val content: List<JsonElement>) : JsonElement(), List<JsonElement> by content {
    /**
     * Compares content directly with other, so a plain List with the same elements counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean = content == other

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String = content.joinToString(",", "[", "]")

    companion object
}
