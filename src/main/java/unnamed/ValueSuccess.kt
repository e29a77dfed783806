package unnamed

/**
 * A successful result holding its value (printed as Success; Success.java holds another class of
 * that name). Two instances are equal exactly when their values are equal.
 */
class ValueSuccess(val value: Any?) : ResultBase() {

    override fun toString(): String {
        return "Success(value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ValueSuccess || value != other.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return value?.hashCode() ?: 0
    }
}
