package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 treats each emitted value as a Number and sets it as the strategy card's icon; any other
 * mode expects a CurrencyAmount and formats it as the amount card's value.
 */
class RobotInfoCollector(scope : CoroutineScope, val binding : RobotInfoBinding, val mode : Int) : FlowCollector<Any>
{
    override suspend fun emit(value: Any) : Unit
    {
        binding.run {
            when (this@RobotInfoCollector.mode)
            {
                0 -> {
                    var intVal = (value as Number).toInt()
                    infoCard.setIcon(intVal);
                }
                else ->
                {
                    var amountVal  = (value as CurrencyAmount);
                    // The amount is truncated to a whole number, so 12.9 displays as 12 and
                    // fractions never reach the formatter.
                    var amountIntVal : Int = amountVal.value.toInt();
                    var amountCurrency : String = amountVal.currencyCode.uppercase(Locale.ROOT);

                    var moneyString : String = try {
                        val currencyFormat : NumberFormat
                        // "DEMO" has no ISO currency, so the default currency format is kept and
                        // only its symbol is replaced.
                        if (amountCurrency == "DEMO") {
                            currencyFormat = NumberFormat.getCurrencyInstance()
                            val symbols = DecimalFormatSymbols.getInstance()
                            symbols.currencySymbol = "\u0110"
                            (currencyFormat as DecimalFormat).decimalFormatSymbols = symbols
                        } else {
                            currencyFormat = NumberFormat.getCurrencyInstance()
                            // Currency.getInstance throws IllegalArgumentException for an unknown
                            // code, which routes the amount to the plain-number fallback below.
                            currencyFormat.currency = Currency.getInstance(amountCurrency)
                        }
                        // Set after either branch, so both the DEMO and ISO formats drop decimal
                        // places.
                        currencyFormat.maximumFractionDigits = 0
                        currencyFormat.format(amountIntVal)
                    } catch (e: IllegalArgumentException) {
                        // Unknown currency code: plain grouped number followed by the code
                        DecimalFormat("###,###,##0").format(amountIntVal) + " $amountCurrency".uppercase(Locale.ROOT)
                    }
                    // Prefixed with a left-to-right embedding mark
                    amountInfoCard.setValue("\u202a" + BidiWrapper.wrap(moneyString))
                }
            }

        }
    }
}
