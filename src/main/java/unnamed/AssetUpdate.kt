package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One of the robot's trading limits as its rows show it (LimitsCalculation builds it: the loss or
 * profit limit): whether it is on, its text, its amount and its icon. The robot parameters part's
 * profit card (RobotProfitLimitUpdater) and the investment part's rows (CurrencyClearAction) read
 * the same values under their own names.
 */
class AssetUpdate(
    val enabled: Boolean,
    @StringRes val textRes: Int,
    val amountFormatted: CurrencyAmount,
    @DrawableRes val iconRes: Int,
) {
    /** The limit is on (the profit card's name). */
    val isProfitLimitEnabled: Boolean get() = enabled

    /** The limit is on, so its amount is shown rather than its text (the investment rows' name). */
    val hasAmount: Boolean get() = enabled

    /** The limit's amount (the investment rows' name). */
    val amount: CurrencyAmount get() = amountFormatted

    /** The limit's amount (the profit card's name). */
    val profitLimit: CurrencyAmount get() = amountFormatted

    /** The limit's icon (the profit card's name). */
    @get:DrawableRes
    val icon: Int get() = iconRes

    /** The limit's icon (the investment rows' name). */
    @get:DrawableRes
    val imageUrl: Int get() = iconRes
}

/** An amount's number, as the profit card reads a limit's amount. */
val CurrencyAmount.amount: Double get() = value

/** An amount's currency code, as the profit card reads a limit's currency. */
val CurrencyAmount.currency: String get() = currencyCode

/**
 * The robot's result so far as the profit card shows it before the limit: the amount in its
 * currency after its sign [prefix], in the colour [colorRes] (a gain's or a loss's).
 */
class BalanceInfo(
    val amount: Number,
    val currency: String,
    val prefix: String,
    @ColorRes val colorRes: Int,
)
