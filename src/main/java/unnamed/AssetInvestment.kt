package unnamed

/**
 * Data class capturing the visual information for an investment of an asset item.
 *
 * @property iconResId Optional resource identifier for the icon.
 * @property iconResUrl Optional URL for the icon.
 * @property title The investment label.
 * @property percentText The sub-label describing the portion of the asset.
 */
data class AssetInvestment(
    val iconResId: Int? = null,
    val iconResUrl: String?,
    val title: String,
    val percentText: String,
)
