/*
 * Holds a sent message with an id and a creation time in milliseconds, and defines its text form,
 * equality and hash over all three values.
 */
package unnamed

class SentMessage(
    val id: Long,
    val message: String,
) : BaseMessage() {
    
    /**
     * Read once when the object is built, so two messages with equal id and text made a
     * millisecond apart are not equal.
     */
    val timestamp = System.currentTimeMillis()
    
    override fun toString(): String =
        buildString {
            append(
                "Sent(" +
                        "id=$id, ts=$timestamp, message=",
            )
            append(message)
            append(')')
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SentMessage) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (message != other.message) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
