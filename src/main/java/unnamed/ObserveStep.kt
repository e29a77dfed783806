package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The account balance part's state collection: while [owner] is at least [state], each of the
 * part's states ([updates]: AccountBalanceState, null while no user is logged in) is shown in
 * the part's balance text ([binding]): the real balance with its currency sign, kept left to right.
 */
@Suppress("UNUSED_PARAMETER")
fun ObserveStep(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    updates: Flow<Any?>,
    context: Any?,
    binding: AccountBalancePartBinding,
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(state) {
        updates.collect { value ->
            val balance = value as AccountBalanceState?
            binding.balanceText.text =
                balance?.let { "\u202a" + BidiWrapper.wrap(it.currencySign + DecimalFormat("#,##0.00").format(it.balance)) } ?: ""
        }
    }
}
