/*
 * Holds a currency amount with its code, color, sign and profit percent.
 */
package unnamed

data class CurrencyNumberWithColor(
    val currencyCode: String,
    val value: Double,
    val color: Int,
    val sign: String,
    val profitPercent: String
)
