/*
 * Supplies a value on demand: index 0 returns the fragment's view model factory, and any other
 * index formats the current bet's price as currency text. The price is rounded to whole units,
 * passed through formatForDisplay and prefixed with a left-to-right mark. With no current bet, the
 * result is an empty string.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class CurrencyTextProvider(val owner: StubGameChartFragment, val capturedVar: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (capturedVar) {
            0 -> return owner.viewModelFactory
            else -> {
                // Throws if the investment view model is null or not a GameChartPresenter, or if
                // its controller is not a BetPlacementController.
                val presenter = owner.investmentViewModel!! as GameChartPresenter
                return (presenter.controller as BetPlacementController).makeBetUseCase.currentBet?.let { bet ->
                    val balanceAmount = bet.priceValue
                    val asset = "DEMO".uppercase()
                    val formattedBalance = run {
                        val formatter = try {
                            if (asset == "DEMO") {
                                // The demo account gets its own currency sign
                                val demoFormatter = NumberFormat.getCurrencyInstance()
                                val demoSymbols = DecimalFormatSymbols.getInstance()
                                demoSymbols.currencySymbol = "Đ"
                                (demoFormatter as DecimalFormat).apply { decimalFormatSymbols = demoSymbols }
                            } else {
                                NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(asset) }
                            }
                        } catch (illegalArgumentException: IllegalArgumentException) {
                            // Unknown currency code: plain number followed by the code
                            return@run DecimalFormat("###,###,##0").format(balanceAmount) + " $asset".uppercase()
                        }
                        // With no fraction digits and the default half-even rounding, a price of
                        // 1234.56 gives 1,235 after the demo sign in a US locale, for example
                        // Đ1,235.
                        formatter.maximumFractionDigits = 0
                        formatter.format(balanceAmount)
                    }
                    // U+202A keeps the amount in left-to-right order
                    "\u202A${formatForDisplay(formattedBalance)}"
                } ?: ""
            }
        }
    }
}
