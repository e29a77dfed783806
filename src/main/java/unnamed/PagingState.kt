/*
 * Snapshot of loaded pages, anchor, config and leading placeholders, with equality, hashing and
 * text over all four fields.
 */
package unnamed
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

public class PagingState<Key: Any, Value: Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    val leadingPlaceholderCount: Int,
) {
    override fun equals(other: Any?): Boolean {
        // Type arguments are not checked, and the pages lists are compared element by element.
        return other is PagingState<*, *> &&
            pages == other.pages &&
            anchorPosition == other.anchorPosition &&
            config == other.config &&
            leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    // Plain sum of the parts' hashes
    override fun hashCode(): Int {
        // A null anchorPosition adds 0, and equal states give equal sums because equals checks the
        // same fields.
        return pages.hashCode() + anchorPosition.hashCode() + config.hashCode() + leadingPlaceholderCount
    }

    override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, leadingPlaceholderCount=$leadingPlaceholderCount)"
    }
}
