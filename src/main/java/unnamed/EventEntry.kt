/*
 * Immutable event holding a code and a reason; equality, hashing and the string form all use both
 * fields.
 */
package unnamed

class EventEntry constructor(
    val code: Int,
    val reason: String
) : BaseEvent() {
    override fun toString(): String {
        return "EventEntry(code=" + code +
                ", reason=" + reason + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is EventEntry) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts at 0 and folds each field as 31*result+hash, so code 1 with a reason hash of h
        // gives 31+h.
        var result = 0
        result = 31 * result + code.hashCode()
        result = 31 * result + reason.hashCode()

        return result
    }
}
