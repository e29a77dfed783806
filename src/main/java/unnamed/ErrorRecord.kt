/*
 * Wraps an error id and its Throwable cause as a BaseMessage and stamps it with the time it was
 * built; equals, hashCode and toString all use these three values.
 */
package unnamed

/** The error a listener is told of (a Throwable; ErrorRecord keeps it as its cause). */
typealias ErrorCause = Throwable

class ErrorRecord(
    val errorId: Long,
    cause: ErrorCause,
) : BaseMessage() {

    /**
     * The time is read from the wall clock when the record is built, so two records with the same
     * id and cause made a millisecond apart are not equal.
     */
    val timestamp: Long = System.currentTimeMillis()

    val cause: Throwable = cause

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorRecord) {
            return false
        }
        if (this.errorId != other.errorId) {
            return false
        }
        if (this.timestamp != other.timestamp) {
            return false
        }
        if (this.cause != other.cause) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = errorId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(id=$errorId, ts=$timestamp, cause=$cause)"
    }
}
