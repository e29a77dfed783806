/*
 * Collects flow values and writes each into a view of the given fragment, with caseNumber choosing
 * both the view and the type the value is cast to. Cases 0 to 2 set a title string, toggle the
 * left column against the shimmer, and load an icon resource. Cases 3 onward format currency
 * amounts through formatAmount, prefix them with a left-to-right embedding mark, and mark the text
 * selected. Case 3 also rebinds the chart when the fragment has one, and every other case reads an
 * AssetUpdate.
 */
package unnamed

import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CurrencyClearAction(
    coroutineScope: CoroutineScope,
    private val fragment: ShimmerInvestmentFragment,
    private val caseNumber: Int,
) : FlowCollector<Any?> {

    /**
     * The value is cast unchecked to the type the chosen case expects, so a value of another type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?): Unit {
        when (caseNumber) {
            0 -> {
                val title = value as Int
                fragment.tradingOptions.titleItem.text.text =
                    fragment.getString(title)
            }
            1 -> {
                val shimmerVisible = value as Boolean
                val leftColumnCard =
                    (fragment.binding as ShimmerItemBinding).leftColumn.root
                // The left column is the inverse of the shimmer: a shimmer that is showing hides
                // it, and a hidden shimmer shows it.
                leftColumnCard.visibility = if (shimmerVisible) View.GONE else View.VISIBLE
            }
            2 -> {
                val value = value as Int
                val quoteImage = fragment.tradingOptions.valueItem.icon
                quoteImage.loadResource(value, fragment.resources.getLongAnimDuration())
            }
            3 -> {
                val value = value as CurrencyNumber
                val valueText = fragment.tradingOptions.valueItem.text
                val formatted = formatAmount(
                    value.value.toInt(),
                    value.currencyCode.uppercase()
                )
                val wrapped = formatted.wrap()
                // U+202A forces left-to-right embedding, so the symbol and digits keep their order
                // inside right-to-left layouts.
                val handledFormattedCurrency = "\u202A$wrapped"
                valueText.text = handledFormattedCurrency
                fragment.tradingOptions.valueItem.text.isSelected = true
                // The chart is rebound only when the fragment currently holds one.
                fragment.chartView?.also {
                    fragment.bindChartView(it)
                }
            }
            4 -> {
                val dateUpdate = value as AssetUpdate
                val dateItem = fragment.tradingOptions.detailItem
                dateItem.icon.load(dateUpdate.imageUrl)
                if (dateUpdate.hasAmount) {
                    val changedAmount = dateUpdate.amount
                    val formatted = formatAmount(
                        (-abs(changedAmount.value)).toInt(),
                        changedAmount.currencyCode.uppercase()
                    )
                    val wrapped = formatted.wrap()
                    val handledFormattedCurrency = "\u202A$wrapped"
                    dateItem.text.text = handledFormattedCurrency
                } else {
                    // Without an amount, the row shows the update's string resource instead.
                    dateItem.text.text = fragment.getString(dateUpdate.textRes)
                }
                dateItem.text.isSelected = true
            }
            else -> {
                val assetUpdate = value as AssetUpdate
                val assetItem = fragment.tradingOptions.assetItem
                assetItem.icon.load(assetUpdate.imageUrl)
                if (assetUpdate.hasAmount) {
                    val assetAmount = assetUpdate.amount
                    val formatted = formatAmount(
                        assetAmount.value.toInt(),
                        assetAmount.currencyCode.uppercase()
                    )
                    val wrapped = formatted.wrap()
                    val handledFormattedCurrency = "\u202A$wrapped"
                    assetItem.text.text = handledFormattedCurrency
                } else {
                    assetItem.text.text = fragment.getString(assetUpdate.textRes)
                }
                assetItem.text.isSelected = true
            }
        }
    }

    /**
     * The "DEMO" code swaps in the Đ symbol on the locale's currency format, and any other code
     * sets the matching Currency. A code that Currency.getInstance rejects lands in the catch
     * block.
     */
    private fun formatAmount(value: Int, currencyCode: String): String {
        return try {
            if (currencyCode == "DEMO") {
                val format = NumberFormat.getCurrencyInstance()
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "Đ"
                (format as DecimalFormat).decimalFormatSymbols = symbols
                format
            } else {
                NumberFormat.getCurrencyInstance()
                    .apply { currency = java.util.Currency.getInstance(currencyCode) }
            }
        } catch (e: IllegalArgumentException) {
            // Unknown currency code: plain number followed by the code
            val formatted = DecimalFormat("###,###,##0").format(value)
            // This return leaves formatAmount directly, so the fraction setting and the format
            // call below are skipped. For example, 1234567 with "xyz" gives "1,234,567 XYZ" in an
            // English locale.
            return formatted + " $currencyCode".uppercase()
        }.apply {
            // The fraction digits are dropped, so 1500 in USD under a US locale prints "$1,500"
            // rather than "$1,500.00".
            maximumFractionDigits = 0
        }.format(value)
    }
}
