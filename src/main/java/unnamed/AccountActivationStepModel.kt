/*
 * Immutable display data for one activation step, with separate enabled flags for its icon and
 * text.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AccountActivationStepModel(
        val stepCount: StepCount,
        @StringRes val descriptionItemTextResId: Int,
        @DrawableRes val iconResId: Int,
        val iconIsEnabled: Boolean,
        val textIsEnabled: Boolean
)
