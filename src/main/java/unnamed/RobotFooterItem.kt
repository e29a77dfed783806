/*
 * Holds one footer entry's icon and text resource ids plus extra strings.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class RobotFooterItem(
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
    val additionalTexts: List<String>
)
