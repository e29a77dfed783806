/*
 * Wraps an optional throwable as a failure result whose equality and hash code depend only on that
 * throwable.
 */
package unnamed

internal class Failure(val exception: Throwable?) : FailureResult() {
    override fun equals(other: Any?): Boolean {
        return (other is Failure) && exception == other.exception
    }

    override fun hashCode(): Int {
        return exception?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Closed($exception)"
    }
}
