/*
 * Pairs a balance amount with the code of its currency.
 */
package unnamed

data class BalanceWithCurrency(
    val balance: Double,
    val currencyCode: String
)
