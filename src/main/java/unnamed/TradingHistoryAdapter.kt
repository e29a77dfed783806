/*
 * Shows paged trading history in a RecyclerView with three row kinds: trade items, separators and
 * an empty header. getItemViewType peeks at each item and returns a layout id, or 0 for the
 * header. onCreateViewHolder maps that id to a holder, and onBindViewHolder fills the row
 * according to the holder class. Trade rows format the stake as currency, colour the profit by
 * result and pass clicks to onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class TradingHistoryAdapter(
    val onItemClick: (TradingHistoryItem) -> Unit
) : PagingDataAdapter<TradingHistoryUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @JvmField
        val diffCallback = MultiTypeDiffCallback<TradingHistoryUiModel>(14)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when(viewType) {
        // View types are layout ids, so these branches must match getItemViewType; any other type,
        // including the header's 0, falls to the else branch.
        R.layout.platform_chart_trade_history_item -> {
            val binding = TradeHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
            )
            binding.content.itemPlatformChartTradeHistoryGroup.visibility = View.VISIBLE
            // The colour is resolved once and applied to all three text views of the trade row.
            binding.content.root.context.getColor(
                R.color.platformChartTradeHistoryText
            ).let {
                binding.content.title.setTextColor(it)
                binding.content.assetAmount.setTextColor(it)
                binding.content.amount.setTextColor(it)
            }
            TradingItemViewHolder(binding)
        }
        R.layout.trading_history_separator -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.trading_history_separator,
                    parent,
                    false
                )
            ItemViewHolder(
                TradingHistorySeparatorBinding.bind(view)
            )
        }
        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.trading_history_empty_header,
                    parent,
                    false
                )
            EmptyHeaderViewHolder(EmptyHeaderBinding.bind(view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike the peek used for view types, getItem also marks this position as accessed, which
        // can start loading of neighbouring pages.
        val item = getItem(position)

        when(holder) {
            is TradingItemViewHolder -> {
                // The holder kind was chosen from this item's class, so the cast matches the item
                // at this position.
                val itemModel = item as TradingHistoryItem
                val onItemClick = onItemClick
                val binding = holder.binding
                holder.binding.content.run {
                    root.setOnClickListener {
                        onItemClick(itemModel)
                    }
                    assetIcon.loadImage(itemModel.iconUrl)
                    title.text = itemModel.title
                    directionIcon.setIconResource(
                        when(itemModel.direction) {
                            TradeDirection.CALL_UP ->
                                R.drawable.ic_arrow_up
                            TradeDirection.PUT_DOWN ->
                                R.drawable.ic_arrow_down
                        }
                    )


                    val durationDirection = binding.root.context.formatDuration(itemModel.duration)
                    assetAmount.text = durationDirection

                    // Unknown currency codes fall back to a plain number followed by the code
                    fun Number.toCurrencyAmount(currency: String): String {
                        // The formatter uses the default locale. For DEMO only the currency symbol
                        // is replaced. Any other code must be a valid ISO 4217 code, or
                        // Currency.getInstance throws and the catch below takes over.
                        val format = try {
                            if (currency == "DEMO") {
                                val demoFormat = NumberFormat.getCurrencyInstance()
                                val demoSymbol = "Đ"
                                val customSymbol = DecimalFormatSymbols.getInstance()
                                customSymbol.currencySymbol = demoSymbol
                                (demoFormat as DecimalFormat).decimalFormatSymbols = customSymbol
                                demoFormat
                            } else {
                                NumberFormat.getCurrencyInstance().apply {
                                    this.currency = Currency.getInstance(currency)
                                }
                            }
                        } catch (error: IllegalArgumentException) {
                            // Under an English locale, Int 1234567 with code XYZ gives "1,234,567
                            // XYZ", and 12.5 gives "12.50 XYZ".
                            val pattern = if (this is Long || this is Int) "###,###,##0" else "###,###,##0.00"
                            return DecimalFormat(pattern).format(this) + " $currency".uppercase()
                        }
                        // Whole-number types drop the fraction, so Int 5 in USD under a US locale
                        // prints "$5" rather than "$5.00".
                        if (this is Long || this is Int) {
                            format.maximumFractionDigits = 0
                        }
                        return format.format(this)
                    }

                    // Uppercased first because both the DEMO check and Currency.getInstance
                    // compare codes case-sensitively.
                    val currency = itemModel.currencyCode.uppercase()
                    val breed = toDisplayAmount(normalizeAmount(itemModel.betAmount))

                    val textBetAmount = breed.toCurrencyAmount(currency)
                    val betAmountLabel = "\u202A${BidiWrapper.wrap(textBetAmount)}"

                    amount.text = betAmountLabel

                    // result splits into the profit text and a three-state status: null shows
                    // white, true shows primary and false shows error.
                    val (profit, status) = itemModel.result
                    this.profit.run {
                        text = profit
                        setTextColor(binding.root.context.getColor(when(status) {
                            null -> R.color.white
                            true -> R.color.primary
                            false -> R.color.error
                        }))
                    }
                    // Only the default locale's time of day is shown; the date is left out.
                    time.text = DateFormat.getTimeInstance().format(itemModel.startTimeMillis)
                }
            }
            is ItemViewHolder -> {

                val itemModel  = item as TradingHistorySeparator
                // A string resource wins over literal text. If neither is set, a recycled view
                // keeps the text from its earlier binding.
                if (itemModel.textRes != null) {
                    (holder.binding as TradingHistorySeparatorBinding).text.setText(itemModel.textRes)
                } else
                    itemModel.text?.let {
                        (holder.binding as TradingHistorySeparatorBinding).text.text = it
                    }
            }
            is EmptyHeaderViewHolder -> Unit
        }

    }

    /**
     * peek reads the item without starting page loads. A null position, such as a placeholder,
     * throws IllegalStateException through error.
     */
    override fun getItemViewType(position: Int) =
        when(peek(position)) {
            is TradingHistoryItem -> R.layout.platform_chart_trade_history_item
            is TradingHistoryEmptyHeader -> 0
            is TradingHistorySeparator -> R.layout.trading_history_separator
            null -> error("Unknown view")
        }
}

/** A trade row's item views ([TradeHistoryItemBinding.contentBinding]) under this list's name. */
private val TradeHistoryItemBinding.content: TradeHistoryItemInnerBinding
    get() = contentBinding as TradeHistoryItemInnerBinding
