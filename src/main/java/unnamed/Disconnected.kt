/*
 * Message recording a disconnect's id, code and reason, stamped with its creation time; equality
 * and hashing both include that timestamp.
 */
package unnamed

class Disconnected(val id: Long, val code: Int, val reason: String) : BaseMessage() {
    /**
     * Set at construction, so two messages with equal id, code and reason stay unequal unless
     * created in the same millisecond.
     */
    val timestamp = System.currentTimeMillis()
    override fun toString(): String {
        return "Disconnected(id=" + this.id + ", ts=" + this.timestamp + ", code=" + this.code + ", reason=" + this.reason + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Disconnected) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        return this.timestamp == other.timestamp && this.code == other.code && this.reason == other.reason
    }

    override fun hashCode(): Int {
        return (((((java.lang.Long.hashCode(this.id) * 31) + java.lang.Long.hashCode(this.timestamp)) * 31) + java.lang.Integer.hashCode(this.code)) * 31) + this.reason.hashCode()
    }
}
