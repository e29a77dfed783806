/*
 * Receives flow values and renders them into the robot info views, with the handling fixed by the
 * switchIndex given at construction. With index 0, each value must be a Pair of BalanceInfo and
 * AssetUpdate, which drives the profit-limit icon, label, colored "balance / limit" text and
 * progress bar. Any other index treats the value as a string resource id for the info card.
 * Amounts go through formatAmount, which picks a currency format or a plain-number fallback. A
 * value of the wrong shape fails its cast with an exception.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RobotProfitLimitUpdater(
    scope: CoroutineScope,
    private val binding: RobotInfoBinding,
    private val fragment: VpnInstructionFragment,
    private val switchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> {
                val pair = value as Pair<*, *>
                val balance = pair.first as BalanceInfo
                val asset = pair.second as AssetUpdate
                ImageLoader.load(binding.profitLimitIcon, asset.icon)
                val enabled = asset.isProfitLimitEnabled
                // The progress group is visible only while the limit is enabled; the disabled
                // branch changes just the label and value text.
                binding.progressGroup.visibility = if (enabled) View.VISIBLE else View.GONE
                if (enabled) {
                    binding.containerLabelProfit.setText(R.string.robot_stop_profit_limit)
                    val builder = SpannableStringBuilder()
                    val amountText = formatAmount(balance.amount, balance.currency)
                    // \u202a keeps the amount left-to-right in RTL layouts
                    val coloredText = SpannableString(balance.prefix + "\u202a" + BidiWrapper.wrap(amountText))
                    coloredText.setSpan(
                        ForegroundColorSpan(DrawableUtils.getColor(fragment, balance.colorRes)),
                        0,
                        coloredText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder.append(coloredText)
                    builder.append(" / ")
                    val limit = asset.profitLimit
                    // The limit is truncated with toInt, so formatAmount shows it without
                    // decimals; for example, 150.75 is shown as 150.
                    builder.append("\u202a" + BidiWrapper.wrap(formatAmount(limit.amount.toInt(), limit.currency)))
                    binding.containerValueProfit.text = builder
                    // Both max and progress are truncated to Int, so fractional parts of the limit
                    // and balance are dropped from the bar.
                    binding.profitLimitProgress.max = limit.amount.toInt()
                    binding.profitLimitProgress.progress = balance.amount.toInt()
                } else {
                    binding.containerLabelProfit.setText(R.string.trading_will_stop_manually)
                    binding.containerValueProfit.setText(R.string.off_text)
                }
            }
            else -> {
                // The value is read as a Number, narrowed to Int and resolved as a string resource
                // through the fragment.
                val textRes = (value as Number).toInt()
                binding.infoCard.setValue(fragment.getString(textRes))
            }
        }
    }

    // Formats with the currency's locale format; unknown currency codes fall back to "<amount> <CODE>"
    private fun formatAmount(amount: Number, currency: String): String {
        // Upper-casing with Locale.ROOT keeps the code lookup independent of the device locale.
        val code = currency.uppercase(Locale.ROOT)
        val format: NumberFormat = try {
            val currencyFormat = NumberFormat.getCurrencyInstance()
            // DEMO is not an ISO currency code, so instead of setting a Currency, the default
            // symbols get a custom currency symbol.
            if (code == "DEMO") {
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "\u0110"
                (currencyFormat as DecimalFormat).decimalFormatSymbols = symbols
            } else {
                currencyFormat.currency = Currency.getInstance(code)
            }
            currencyFormat
        } catch (e: IllegalArgumentException) {
            val pattern = if (amount is Long || amount is Int) "###,###,##0" else "###,###,##0.00"
            // In an English locale, 1234 with code "xyz" gives "1,234 XYZ", and 12.5 gives "12.50
            // XYZ".
            return DecimalFormat(pattern).format(amount) + (" " + code).uppercase(Locale.ROOT)
        }
        // Integral amounts drop the fraction; for example, Int 20 with USD in a US locale gives
        // "$20" rather than "$20.00".
        if (amount is Long || amount is Int) {
            format.maximumFractionDigits = 0
        }
        return format.format(amount)
    }
}
