/*
 * Shows trade history items in a RecyclerView. Each view holder is inflated with a shared text
 * colour, and each bind fills in the row from one TradingHistoryItem: icon, title, direction
 * arrow, duration, a currency-formatted amount, a coloured result and a time. Clicking a row
 * passes its bound item to onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import unnamed.BidiWrapper.wrap
import unnamed.R.color as ThemeColors
import unnamed.R.color as BrandColors
import unnamed.R.color as BaseColors
import unnamed.R.drawable as IconDrawables

internal class TradeHistoryAdapter(
    private val onItemClick: (TradingHistoryItem) -> Unit,
) : ListAdapter<TradingHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = TradeHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val textColor = parent.context.getColor(ThemeColors.platformChartTradeHistoryText)
        // Colour and group visibility do not depend on the item, so they are set once per holder
        // rather than on every bind.
        with(binding.contentBinding as TradeHistoryItemInnerBinding) {
            itemPlatformChartTradeHistoryGroup.isVisible = true
            title.setTextColor(textColor)
            durationText.setTextColor(textColor)
            amountText.setTextColor(textColor)
        }
        return TradeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns TradeHistoryViewHolder, so this cast holds for
        // every position.
        holder as TradeHistoryViewHolder
        val item = getItem(position)
        val binding = holder.binding
        with(binding.contentBinding as TradeHistoryItemInnerBinding) {
            // The listener is replaced on every bind, so a recycled row reports the item bound to
            // it now.
            root.setOnClickListener { onItemClick(item) }
            assetIcon.loadImage(item.assetIcon)
            title.text = item.title
            // The when is an expression with no else, so a new TradeDirection value stops
            // compilation until it gets an icon.
            directionIcon.setIconResource(
                when (item.direction) {
                    TradeDirection.CALL_UP -> IconDrawables.ic_arrow_up
                    TradeDirection.PUT_DOWN -> IconDrawables.ic_arrow_down
                },
            )
            val context = binding.root.context
            durationText.text = formatDuration(context, item.duration)
            // The runtime type of amount decides the formatting below: Long or Int prints no
            // fraction digits, and other types keep them.
            val amount: Number = toDisplayAmount(normalizeAmount(item.amount))
            // Locale.ROOT gives the same case mapping in every locale, so the DEMO check and
            // Currency.getInstance see the same code.
            val currencyCode = item.currency.uppercase(Locale.ROOT)
            val formattedAmount = run {
                val currencyFormat = try {
                    if (currencyCode == "DEMO") {
                        // Demo accounts get their own currency symbol
                        NumberFormat.getCurrencyInstance().also { format ->
                            val symbols = DecimalFormatSymbols.getInstance()
                            symbols.currencySymbol = "\u0110"
                            (format as DecimalFormat).decimalFormatSymbols = symbols
                        }
                    } else {
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not know, and the catch below then formats a plain number.
                        NumberFormat.getCurrencyInstance().also { format ->
                            format.currency = Currency.getInstance(currencyCode)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // Unknown currency codes fall back to a plain number followed by the code
                    val decimalFormat = if (amount is Long || amount is Int) {
                        // In an English locale, an integral 1234567 prints as 1,234,567, and a
                        // Double 1234.5 prints as 1,234.50 through the other pattern.
                        DecimalFormat("###,###,##0")
                    } else {
                        DecimalFormat("###,###,##0.00")
                    }
                    return@run decimalFormat.format(amount) + " $currencyCode".uppercase(Locale.ROOT)
                }
                // An Int 1500 then shows no decimal part, while a Double keeps the currency's
                // usual fraction digits.
                if (amount is Long || amount is Int) {
                    currencyFormat.maximumFractionDigits = 0
                }
                currencyFormat.format(amount)
            }
            // Left-to-right embedding keeps the amount readable in right-to-left layouts
            amountText.text = "\u202a" + wrap(formattedAmount)
            // result unpacks into a label and a nullable flag, and true, false and null each
            // choose a different colour.
            val (resultLabel, isPositive) = item.result
            resultText.text = resultLabel
            val colorRes = when (isPositive) {
                true -> BrandColors.primary
                false -> BaseColors.error
                null -> BaseColors.white
            }
            resultText.setTextColor(binding.root.context.getColor(colorRes))
            // Only the time of day is shown, in the default locale's format.
            timeText.text = DateFormat.getTimeInstance().format(item.time)
        }
    }

    companion object {
        private val DIFF_CALLBACK = MultiTypeDiffCallback<TradingHistoryItem>(13)
    }
}
