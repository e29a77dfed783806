/*
 * Immutable pair of a code and a reason text with value equality. Two instances are equal when
 * both fields match, and hashCode combines them with the usual 31 multiplier.
 */
package unnamed

class ShutdownReason(
    val code: Int,
    val reason: String,
) {

    companion object {
        /**
         * 1000 is the WebSocket close code for a normal closure.
         */
        val NORMAL_CLOSURE = ShutdownReason(1000, "Normal closure")
    }

    override fun toString(): String = "ShutdownReason(code=$code, reason=$reason)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShutdownReason) return false
        return code == other.code && reason == other.reason
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + reason.hashCode()
        return result
    }

}
