/*
 * Binds one account row in a RecyclerView and formats its balance as text. A click on the
 * container passes the currently bound account to onItemClick. The companion's formatBalance
 * treats "DEMO" as a special code that keeps the locale's currency layout but swaps in its own
 * symbol. Any other value is used as an ISO currency code.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import unnamed.BidiWrapper.wrap
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class AccountViewHolder(
    val binding: AccountItemBinding,
    val accountItemResourceProvider: RobotAccountIcons,
    val onItemClick: (AccountWrapper) -> Unit
) : RecyclerView.ViewHolder(binding.accountLayout!!.accountContainer) {

    /**
     * Clicks are ignored while this is null, so it must be set whenever a row is bound.
     */
    var boundItem: AccountWrapper? = null

    init {
        binding.accountLayout!!.accountContainer.setOnClickListener { boundItem?.let(onItemClick) }
    }

    companion object {
        fun formatBalance(it: AccountWrapper, balanceFormat: String) : String {
            val amount: Number? = it.account.balance
            // Only building the formatter is guarded: Currency.getInstance throws
            // IllegalArgumentException for an unknown code such as "XYZ", which returns early from
            // the catch.
            val format = try {
                if(balanceFormat.uppercase() == "DEMO") {
                    val formatter = NumberFormat.getCurrencyInstance()
                    val symbol = DecimalFormatSymbols.getInstance()
                    symbol.currencySymbol = "Đ" // <---- it'll use this currency symbol
                    (formatter as DecimalFormat).decimalFormatSymbols = symbol
                    formatter
                } else {
                    val formatter = NumberFormat.getCurrencyInstance()
                    formatter.currency = Currency.getInstance(balanceFormat.uppercase())
                    formatter
                }
            } catch (e: IllegalArgumentException) {
                // if the currency code is not recognized, show the number followed by the code
                val balance = if (amount is Long || amount is Int) {
                    // Whole amounts get no decimals, so 1234567 prints "1,234,567", while 12.5
                    // prints "12.50".
                    DecimalFormat("###,###,##0")
                } else {
                    DecimalFormat("###,###,##0.00")
                }.format(amount)
                return "\u202a" + wrap("$balance ${balanceFormat.uppercase()}")
            }
            // just making double fraction invisible for long or int to avoid decimal 0's.
            if(amount is Long || amount is Int){
                // In an en-US locale with "usd", 1500 prints "$1,500" instead of "$1,500.00".
                format.maximumFractionDigits = 0
            }
            return "\u202a" + wrap(format.format(amount))
        }
    }
}
