/*
 * Holds four Int counts set once by the constructor, compares instances by value across all four,
 * and picks the prepend or append count for a LoadType.
 */
package unnamed

import androidx.paging.LoadType

public abstract class PagingCounts {
    public constructor(
        prependCount: Int,
        appendCount: Int,
        placeholdersBefore: Int,
        placeholdersAfter: Int
    ) {
        this.prependCount = prependCount
        this.appendCount = appendCount
        this.placeholdersBefore = placeholdersBefore
        this.placeholdersAfter = placeholdersAfter
    }

    public val prependCount: Int

    public val appendCount: Int

    public val placeholdersBefore: Int

    public val placeholdersAfter: Int

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only the base type is checked, so instances of different subclasses with the same four
        // counts are equal.
        if (other !is PagingCounts) {
            return false
        }
        return (prependCount == other.prependCount
                && appendCount == other.appendCount
                && placeholdersBefore == other.placeholdersBefore
                && placeholdersAfter == other.placeholdersAfter)
    }

    public override fun hashCode(): Int {
        // Equal counts give equal sums, so this agrees with equals; different sets with one total
        // collide, e.g. (1,2,0,0) and (3,0,0,0) both hash to 3.
        return (prependCount + appendCount
                + placeholdersBefore + placeholdersAfter)
    }

    // Only PREPEND and APPEND carry a count; REFRESH is rejected.
    public fun countFor(loadType: LoadType): Int {
        return when (loadType) {
            LoadType.REFRESH -> throw IllegalArgumentException(
                "Cannot get presentedItems for loadType: REFRESH"
            )

            LoadType.PREPEND -> prependCount
            LoadType.APPEND -> appendCount
        }
    }
}
