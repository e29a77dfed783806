/*
 * Holds a currency code and amount, with an enabled flag that defaults to true.
 */
package unnamed

data class EnabledCurrencyNumber(
    val isEnabled: Boolean = true,
    val currencyCode: String = "",
    val value: Double = 0.0
)
