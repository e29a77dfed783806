package unnamed

/**
 * Holds the icon URL, title and percent text for one asset entry, and the asset's id (0 when not given).
 */
data class AssetOption(
        val iconResUrl: String,
        val title: String,
        val percentText: String,
        val id: Int = 0
) {
    /** The trading settings' option of asset [id]: its [flag] image and [label], no percent. */
    constructor(id: Int, flag: String, label: String) : this(iconResUrl = flag, title = label, percentText = "", id = id)
}
