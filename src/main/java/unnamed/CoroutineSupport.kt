package unnamed

import java.io.Serializable

class CoroutineSupport<out T>(
    val success: Any?
): Serializable{

    /**
     * Equality and hash use only success. A null success hashes to 0.
     */
    override fun equals(other: Any?): Boolean{
        return when (other) { is CoroutineSupport<*> -> success == other.success; else -> false }
    }

    override fun hashCode(): Int{
        return success?.hashCode() ?: 0
    }

    override fun toString(): String{
        return when (success) {is FailureResult -> success.toString(); else -> "Success($success)" }
    }

    companion object {
        /**
         * Returns the exception only for a Failure (the FailureResult that carries one). Any other
         * value, including null, gives null.
         */
        fun getFailureOrNull(value: Any?): Throwable?{
            return when (value) {is Failure -> value.exception else -> null}
        }
    }
}
