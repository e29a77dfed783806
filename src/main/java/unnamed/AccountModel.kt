/*
 * Holds immutable display data for one account row: its title text or resource, amount, flags and
 * icon.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AccountModel(
    val title: String? = null,
    @StringRes val titleResId: Int,
    val currencyAmount: CurrencyAmount = CurrencyAmount(),
    val isSelected: Boolean = false,
    val isRealGroup: Boolean = false,
    @DrawableRes val iconResId: Int = DrawableResources.ic_robot_account_demo,
)
