/*
 * Fades a TextView out, replaces its text with a signed, coloured currency amount, then fades it
 * back in. The amount is formatted with the default locale's currency format. The code DEMO gets
 * its own symbol. A code that Currency does not know falls back to a plain number followed by the
 * code.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import kotlin.time.Duration
import kotlinx.coroutines.delay

class CurrencyTextAnimator(
    private val view: View,
    private val duration: Duration,
    private val amount: CurrencyNumberWithColor,
    private val fragment: ShimmerInvestmentFragment,
) {
    /**
     * Must be called from a coroutine, because the text swap waits on delay.
     */
    suspend fun animate() {
        val lifecycleOwner = DelayUtils.findLifecycleOwner(view)
        lifecycleOwner?.bringToState(Lifecycle.State.STARTED)
        val alphaAnimator = view.animate().alpha(0f).setDuration(duration)
        alphaAnimator.start()
        // Suspends for the length of the fade-out, so the text changes only once the view is
        // invisible.
        delay(duration)
        // The view is cast without a check, so it must be a TextView.
        with(view as TextView) {
            val minus = amount.sign
            val number: Number = amount.value
            val currencyCode = amount.currencyCode.uppercase()

            val value =
                try {
                    NumberFormat.getCurrencyInstance()
                        .apply {
                            if (currencyCode == "DEMO") {
                                val decimalFormat = this as DecimalFormat
                                decimalFormat.decimalFormatSymbols =
                                    DecimalFormatSymbols.getInstance()
                                        .apply { currencySymbol = "Đ" }
                            } else {
                                // Currency.getInstance throws IllegalArgumentException for an
                                // unknown code, which sends control to the fallback below.
                                currency = Currency.getInstance(currencyCode)
                            }
                            // Whole numbers drop their fractions: 1500 as a Long in USD prints as
                            // $1,500 rather than $1,500.00 in a US locale.
                            if (number is Long || number is Int) {
                                maximumFractionDigits = 0
                            }
                        }
                        .format(number)
                } catch (e: IllegalArgumentException) {
                    // Unknown currency code: plain number followed by the code
                    val formattedValue =
                        when (number) {
                            is Long? -> DecimalFormat("###,###,##0")
                            is Int? -> DecimalFormat("###,###,##0")
                            else -> DecimalFormat("###,###,##0.00")
                        }.format(number)

                    // Fallback example: a Long of 1234567 with code ABC gives 1,234,567 ABC in an
                    // English locale.
                    val formattedCurrency = " $currencyCode".uppercase()
                    "$formattedValue$formattedCurrency"
                }
            // U+202A (left-to-right embedding) keeps the amount in LTR order
            text = "$minus${'\u202A'}" + BidiWrapper.wrap(value)
            val colorLocal = fragment.getColorCompat(amount.color)
            setTextColor(colorLocal)
            // The fade-in is started but not awaited, so animate returns while the view is still
            // fading in.
            val alphaAnimatorReversed =
                view.animate().alpha(1f).setDuration(duration)
            alphaAnimatorReversed.start()
        }
    }
}
