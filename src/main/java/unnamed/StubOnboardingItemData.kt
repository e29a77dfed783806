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
)
