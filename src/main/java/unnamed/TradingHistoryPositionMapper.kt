/*
 * Converts one trading history position into a TradingHistoryItem for display. The position's
 * currency code feeds formatCurrency, which builds a currency formatter and falls back to plain
 * decimal text with the code appended when the code is unknown. The sign of profitAmount picks the
 * profit pair's flag and leading sign, while the amount itself is formatted as an absolute value.
 * Asset name and icon are fixed placeholders.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

fun CommonTradingHistory.CommonTradingHistoryPosition.toHistorySummary(): TradingHistoryItem {
    // Times are in milliseconds; for example, an open of 5000 and a close of 65000 give 60
    // seconds.
    val durationSeconds = ((closeTime - openTime) / 1000)
    val profitDouble: Double = amount ?: 0.0
    val profit = profitDouble.toString()

    // An unmatched or null direction falls back to PUT_DOWN.
    val direction = TradeDirection.values().firstOrNull { it.value == this.direction } ?: TradeDirection.PUT_DOWN
    val resultValue = profitAmount ?: 0.0

    val profitTitle = AmountUtils.round(abs(resultValue))

    // format the absolute result in the position's currency
    val assetId: String = currency ?: ""
    val formattedProfitTitle = TextUtils2.concatTwo(
        "\u202A", BidiWrapper.wrap(formatCurrency(profitTitle, assetId))
    )
    // A positive result gives true with a leading +, a negative one gives false with a leading -,
    // and exactly zero gives null with no sign.
    val typeAndTitleProfit = when {
        resultValue > 0 -> Pair(true, TextUtils2.concatTwo("+", formattedProfitTitle))
        resultValue < 0 -> Pair(false, TextUtils2.concatTwo("-", formattedProfitTitle))
        else -> Pair(null, TextUtils2.concatTwo("\u202A", BidiWrapper.wrap(formatCurrency(0.0, ""))))
    }

    return TradingHistoryItem(
        id = id,
        nameWithPercent = "Unknown asset",
        iconUrl = "",
        duration = durationSeconds,
        betAmount = profit,
        profit = typeAndTitleProfit,
        direction = direction,
        startTimeMillis = openTime,
        endTimeMillis = closeTime,
        lastCandleId = 0,
        assetId = (this.assetId ?: 0).toString(),
        itemType = HistoryItemType.ALL,
        currencyCode = assetId,
        betId = betId,
        betValueStart = betValueStart,
        betValueEnd = betValueEnd,
        resultPercent = profitPercent
    )
}

// "DEMO" gets its own symbol; an unknown currency code falls back to a plain number followed by the code
private fun formatCurrency(amount: Number?, currency: String): String {
    val currencyCode = currency.uppercase(Locale.ROOT)
    // Currency.getInstance throws IllegalArgumentException for a code it does not know, which
    // sends control to the catch fallback.
    val currencyFormat: NumberFormat = try {
        if (currencyCode == "DEMO") {
            val format = NumberFormat.getCurrencyInstance()
            val symbols = DecimalFormatSymbols.getInstance()
            symbols.currencySymbol = "\u0110"
            (format as DecimalFormat).decimalFormatSymbols = symbols
            format
        } else {
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currencyCode)
            format
        }
    } catch (e: IllegalArgumentException) {
        // Int and Long amounts get no decimals, and other amounts get two; for example, 1234.5
        // with the unknown code XYZ gives 1,234.50 XYZ in an English locale.
        val decimalFormat = if (amount is Long || amount is Int) DecimalFormat("###,###,##0") else DecimalFormat("###,###,##0.00")
        return decimalFormat.format(amount) + " $currencyCode".uppercase(Locale.ROOT)
    }
    // Dropping fraction digits makes whole-number amounts print without decimals.
    if (amount is Long || amount is Int) {
        currencyFormat.maximumFractionDigits = 0
    }
    return currencyFormat.format(amount)
}
