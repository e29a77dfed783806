package unnamed
import coil.decode.DataSource as DataSource2

import coil.memory.MemoryCache

public data class ImageResultMetadata(
    val memoryCacheKey: MemoryCache.Key?,
    val isSampled: Boolean,
    val dataSource: DataSource2,
    val isPlaceholderMemoryCacheKeyPresent: Boolean
) {
    /**
     * Prints as Metadata(...) rather than the generated ImageResultMetadata(...), still listing
     * all four fields.
     */
    override fun toString(): String =
        "Metadata(memoryCacheKey=$memoryCacheKey, isSampled=$isSampled, dataSource=$dataSource, " +
            "isPlaceholderMemoryCacheKeyPresent=$isPlaceholderMemoryCacheKeyPresent)"
}
