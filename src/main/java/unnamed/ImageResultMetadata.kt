/*
 * Carries metadata about an image result from Coil: the optional memory cache key, whether it was
 * sampled, its data source and a placeholder-key flag.
 */
package unnamed
import coil.decode.DataSource

import coil.memory.MemoryCache

public data class ImageResultMetadata(
    val memoryCacheKey: MemoryCache.Key?,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val isPlaceholderMemoryCacheKeyPresent: Boolean
) {
    /**
     * Prints under the name Metadata rather than the class name.
     */
    override fun toString(): String =
        "Metadata(memoryCacheKey=$memoryCacheKey, isSampled=$isSampled, dataSource=$dataSource, " +
            "isPlaceholderMemoryCacheKeyPresent=$isPlaceholderMemoryCacheKeyPresent)"
}
