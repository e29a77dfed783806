/*
 * Success result carrying a list of strings, where equality and hash code depend only on that
 * list, compared element by element in order.
 */
package unnamed

class ResultSuccess(val result: List<String>):ResultBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultSuccess) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "Success(result=$result)"
    }
}
