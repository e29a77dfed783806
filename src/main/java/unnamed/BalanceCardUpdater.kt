/*
 * Formats balance amounts as localized currency text and writes them into the chart view's cards.
 * It works as a flow collector, and its branch decides what type each emitted value has. Branch 0
 * reads CurrencyNumberWithColor values into the balance card. Branch 1 reads BalanceItem values
 * into the item card and sets that card's title. Any other branch reads ProgressUpdate values and
 * sets the label text.
 */
package unnamed

import com.base.feature.robot.robot.investment.screens.RobotInfoCard
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BalanceCardUpdater(
    scope: CoroutineScope,
    val host: ChartView,
    val branch: Int,
) : FlowCollector<Any?> {

    /**
     * The branch is fixed at construction, so one instance handles only one kind of value. Each
     * cast throws ClassCastException if an emitted value has a different type.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val balance = value as CurrencyNumberWithColor
                val card: RobotInfoCard = host.balanceCard
                val amount: Any = balance.value
                // Locale.ROOT avoids locale-specific case rules, so a code like "usd" becomes
                // "USD" before it reaches Currency.getInstance.
                val currencyCode = balance.currencyCode.uppercase(Locale.ROOT)
                val formatted: String = run {
                    val currencyInstance: NumberFormat
                    try {
                        if (currencyCode == "DEMO") {
                            // Demo accounts show a placeholder currency symbol
                            currencyInstance = NumberFormat.getCurrencyInstance()
                            val instance = DecimalFormatSymbols.getInstance()
                            instance.setCurrencySymbol("Đ")
                            (currencyInstance as DecimalFormat).setDecimalFormatSymbols(instance)
                        } else {
                            currencyInstance = NumberFormat.getCurrencyInstance()
                            // Currency.getInstance throws IllegalArgumentException for a code that
                            // is not an ISO 4217 code, which sends control to the fallback below.
                            currencyInstance.setCurrency(Currency.getInstance(currencyCode))
                        }
                    } catch (e: IllegalArgumentException) {
                        // The fallback formats whole amounts with grouping and no decimals, and
                        // all other amounts with two decimals. For example, 1234567 becomes
                        // 1,234,567 and 12.5 becomes 12.50, using the default locale's symbols.
                        val number = (if (amount !is Long && amount !is Int) DecimalFormat("###,###,##0.00") else DecimalFormat("###,###,##0")).format(amount)
                        val suffix = TextUtils2.concatTwo(" ", currencyCode).uppercase(Locale.ROOT)
                        return@run GeneralUtils.concatPair(suffix, "this as java.lang.String).toUpperCase(Locale.ROOT)", number, suffix)
                    }
                    // Integer amounts drop the currency's fraction digits, so an Int of 1500 in
                    // USD shows no ".00".
                    if (amount is Long || amount is Int) {
                        currencyInstance.setMaximumFractionDigits(0)
                    }
                    currencyInstance.format(amount)
                }
                // Left-to-right embedding keeps the amount readable in RTL layouts
                card.setValue("\u202a" + BidiWrapper.wrap(formatted))
            }
            1 -> {
                val item = value as BalanceItem
                val card: RobotInfoCard = host.itemCard
                val amount: Any = item.info.value
                val currencyCode = item.info.currencyCode.uppercase(Locale.ROOT)
                val formatted: String = run {
                    val currencyInstance: NumberFormat
                    try {
                        // This repeats branch 0's formatting, including the DEMO symbol and the
                        // fallback for unknown codes, but applies it to the item's info.
                        if (currencyCode == "DEMO") {
                            currencyInstance = NumberFormat.getCurrencyInstance()
                            val instance = DecimalFormatSymbols.getInstance()
                            instance.setCurrencySymbol("Đ")
                            (currencyInstance as DecimalFormat).setDecimalFormatSymbols(instance)
                        } else {
                            currencyInstance = NumberFormat.getCurrencyInstance()
                            currencyInstance.setCurrency(Currency.getInstance(currencyCode))
                        }
                    } catch (e: IllegalArgumentException) {
                        val number = (if (amount !is Long && amount !is Int) DecimalFormat("###,###,##0.00") else DecimalFormat("###,###,##0")).format(amount)
                        val suffix = TextUtils2.concatTwo(" ", currencyCode).uppercase(Locale.ROOT)
                        return@run GeneralUtils.concatPair(suffix, "this as java.lang.String).toUpperCase(Locale.ROOT)", number, suffix)
                    }
                    if (amount is Long || amount is Int) {
                        currencyInstance.setMaximumFractionDigits(0)
                    }
                    currencyInstance.format(amount)
                }
                card.setValue("\u202a" + BidiWrapper.wrap(formatted))
                host.itemCard.setTitle(item.title)
            }
            else -> {
                // Any branch other than 0 or 1 ends up here, so a wrong branch number makes this
                // cast fail.
                val update = value as ProgressUpdate
                host.label.setText(update.message)
            }
        }
    }
}
