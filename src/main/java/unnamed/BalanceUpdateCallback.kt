/*
 * Turns each emitted flow value into a UI update on a stub game screen. The kind fixed at
 * construction decides what every value is cast to and which view it reaches: balanceText gets a
 * formatted currency amount with bold styling, or the snackbar anchor gets a win or loss message.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * Kind 0 shows the new balance in the balance text, any other kind shows
 * the win or loss snackbar for a position move.
 */
class BalanceUpdateCallback(
    scope: CollectScope,
    private val fragment: StubGameFragment,
    private val binding: RootViewHolder,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for this collector's kind throws a ClassCastException from the
     * cast inside its branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    val balance = formatCurrency((value as Number).toFloat())
                    val text = getString(
                        StringResources.your_balance_text,
                        balance
                    )
                    val spannableString = SpannableString(text)
                    // The bold span covers the first occurrence of the formatted amount in the
                    // localized text. For example, "Your balance: $12.50" with balance "$12.50"
                    // spans indices 14 to 20.
                    val startIndex = text.indexOf(balance)
                    val endIndex = startIndex + balance.length
                    spannableString.setSpan(
                        CustomTypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD), 0),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.balanceText.text = spannableString
                }
            }

            else -> {
                fragment.apply {
                    // The move's type alone picks win or loss, and the snackbar shows only the
                    // magnitude. For example, a loss move with distance -3.5 shows the loss
                    // snackbar with the formatted 3.5.
                    when (value as PositionMove) {
                        is ForwardMove -> showStubSnackbarUseCase.showWin(
                            anchorView = binding.stubGameSnackbarAnchor,
                            difference = formatCurrency(abs(value.distance))
                        )

                        else -> showStubSnackbarUseCase.showLoss(
                            anchorView = binding.stubGameSnackbarAnchor,
                            difference = formatCurrency(abs(value.distance))
                        )
                    }
                }
            }
        }
    }
}
