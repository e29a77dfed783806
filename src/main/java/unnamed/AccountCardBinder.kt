/*
 * Pushes each collected value into the account-selection screen, and the fixed variant decides its
 * target. Variants 0 and 1 pass a TradingAccount to the fragment's card binder for the demo or the
 * real card. Variant 2 fills the header icon, name and formatted balance. Any other variant reads
 * a Boolean that switches the title margin and the container's bottom padding. Every branch
 * finishes at once and returns Unit.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class AccountCardBinder(
    scope: CollectScope,
    @JvmField val fragment: AccountSelectionFragment,
    @JvmField val binding: AccountSelectionBinding,
    @JvmField val variant: Int,
) : ValueCollector {

    /**
     * This secondary constructor takes the binding before the fragment and fixes variant to 2, so
     * it always builds a header binder.
     */
    constructor(
        scope: CollectScope,
        binding: AccountSelectionBinding,
        fragment: AccountSelectionFragment,
    ) : this(scope, fragment, binding, 2)

    /**
     * The value is cast for the variant without any check, so a value of the wrong type fails with
     * a ClassCastException.
     */
    override fun emit(value: Any?, continuation: ContinuationHandle): Any? {
        val fragment = fragment
        val binding = binding
        when (variant) {
            0 -> {
                val account = value as TradingAccount
                AccountSelectionFragment.bindAccountCard(fragment, binding.demoAccountCard, account)
                return Unit
            }
            1 -> {
                val account = value as TradingAccount
                AccountSelectionFragment.bindAccountCard(fragment, binding.realAccountCard, account)
                return Unit
            }
            2 -> {
                val account = value as TradingAccount
                ImageLoader.load(binding.accountIcon, account.iconRes)
                val name = fragment.getString(account.nameRes)
                EditTextUtils.setText(binding.accountName, name)
                val balance = account.balance
                val amount: Number = balance.amount
                val code = balance.currency.uppercase(Locale.ROOT)

                // Demo accounts use their own currency symbol; unknown codes fall back to plain formatting.
                val currencyFormat: NumberFormat? = try {
                    if (code == "DEMO") {
                        val format = NumberFormat.getCurrencyInstance()
                        val symbols = DecimalFormatSymbols.getInstance()
                        symbols.currencySymbol = "\u0110"
                        (format as DecimalFormat).decimalFormatSymbols = symbols
                        format
                    } else {
                        val format = NumberFormat.getCurrencyInstance()
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not recognise; the catch turns that into null, which selects the plain
                        // formatting path below.
                        format.currency = Currency.getInstance(code)
                        format
                    }
                } catch (e: IllegalArgumentException) {
                    null
                }

                val formatted: String
                if (currencyFormat == null) {
                    // Example: an Int of 1500 with code XYZ becomes "1,500 XYZ" in a locale that
                    // groups with commas, while a Double of 12.5 becomes "12.50 XYZ".
                    val number = (if (amount !is Long && amount !is Int) {
                        DecimalFormat("###,###,##0.00")
                    } else {
                        DecimalFormat("###,###,##0")
                    }).format(amount)
                    val suffix = (" " + code).uppercase(Locale.ROOT)
                    formatted = number + suffix
                } else {
                    // Whole-number amounts are shown without decimals; other Number types keep the
                    // currency's default fraction digits.
                    if (amount is Long || amount is Int) {
                        currencyFormat.maximumFractionDigits = 0
                    }
                    formatted = currencyFormat.format(amount)
                }
                // The formatted text goes through prepareForLtr and gets a fixed control character
                // in front before it reaches the balance field.
                EditTextUtils.setText(binding.accountBalance, "\u202a" + TextFormatting.prepareForLtr(formatted))
                return Unit
            }
            else -> {
                val booleanValue = value as Boolean
                // True uses the horizontal margin dimension for both the title's top margin and
                // the container's bottom padding; false uses the dedicated title and container
                // dimensions.
                val (topMargin, bottomPadding) = if (booleanValue) {
                    Pair(
                        fragment.resources.getDimension(Dimens.account_selection_margin_horizontal).toInt(),
                        fragment.resources.getDimension(Dimens.account_selection_margin_horizontal).toInt(),
                    )
                } else {
                    Pair(
                        fragment.resources.getDimension(Dimens.account_selection_title_margin_top).toInt(),
                        fragment.resources.getDimension(Dimens.account_selection_container_padding_bottom).toInt(),
                    )
                }
                ViewMargins.update(binding.accountSelectionTitle, 0, topMargin, 0, 13)
                val view = binding.accountSelection
                // Only the bottom padding changes; the other three sides keep their current
                // values.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
                return Unit
            }
        }
    }
}
