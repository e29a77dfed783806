package unnamed

/**
 * Holds the icon URL, title and percent text for one asset entry.
 */
internal data class AssetOption(
        val iconResUrl: String,
        val title: String,
        val percentText: String
)
