package unnamed

/**
 * Two instances are equal exactly when their values are equal.
 */
class Success(val value: Any?) : ResultBase() {

    override fun toString(): String {
        return "Success(value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is Success || value != other.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return value?.hashCode() ?: 0
    }
}
