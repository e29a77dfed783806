/*
 * Wraps a result value that may be a Failure. Equality and hash follow the wrapped value, and
 * exceptionOrNull returns a Failure's exception, else null.
 */
package unnamed

class TaskResult(val value: Any?) {

    override fun equals(other: Any?): Boolean =
        other is TaskResult && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        if (value is Failure) value.toString() else "Value($value)"

    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? = when (value) {
            is Failure -> value.exception
            else -> null
        }
    }
}
