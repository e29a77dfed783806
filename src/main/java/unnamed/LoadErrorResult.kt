/*
 * Wraps a failed load's exception as a LoadResult whose equality and hash depend only on that
 * exception.
 */
package unnamed

class LoadErrorResult(throwable: Exception) : LoadResult() {
    val throwable: Throwable

    init {
        this.throwable = throwable
    }

    override fun toString(): String {
        return TextFormat.trimMargin("LoadResult.Error(\n                    |   throwable: $throwable\n                    |) ")
    }

    /**
     * Two results are equal only when their throwables are equal, and Throwable keeps Object's
     * identity equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadErrorResult) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }
}
