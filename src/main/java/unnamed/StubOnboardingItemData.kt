package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * JvmOverloads gives Java callers a two-argument constructor using the Default style.
 */
data class StubOnboardingItemData @JvmOverloads constructor(
    @DrawableRes val imageRes: Int,
    @StringRes val textRes: Int,
    val style: OnboardingItemStyle = OnboardingItemStyle.Default
) {
    /** The slide's text under the name OnboardingItemFragment reads it by (its title). */
    val titleRes: Int get() = textRes

    /** The slide's style under the name OnboardingItemFragment reads it by. */
    val type: OnboardingItemStyle get() = style
}
