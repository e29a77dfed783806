/*
 * One currency option: symbol, code, display name and whether it is selected.
 */
package unnamed

data class RegistrationCurrency(
    val symbol: String,
    val code: String,
    val isSelected: Boolean,
    val visibleName: String
)
