package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.time.Duration

/**
 * The robot screen's trading options part (AmountInputFragment, the parts registry's robot part 9)
 * under the names the part reads.
 */

/**
 * The trading options part's view model: the amount and its label, currency sign and limits, the
 * countdown. No view-model key class is one yet; the factory gives it from a bound subclass.
 */
abstract class AmountInputViewModel : BaseViewModel() {
    /** The session the shown amount belongs to; a new key means a new amount is coming. */
    abstract val sessionKey: Flow<Any?>
    abstract val labelProvider: AmountLabelProvider
    /** The selection's state: [TradingOptionsSingleSelectionFlow.Expired] locks the part. */
    abstract val flow: Flow<TradingOptionsSingleSelectionFlow>
    /** Emits when the amount's state changed (the field shows the current amount again). */
    abstract val stateFlow: Flow<Any?>
    /** Time left of the countdown, in seconds (null: none running). */
    abstract val timeRemaining: Flow<Long?>
    /** The preferred currency's sign. */
    abstract val preferredCurrencyFlow: Flow<String>
    /** The amount to show. */
    abstract val amountFlow: Flow<String>
    abstract fun updateAmount(amount: String)
    abstract fun launchCountdown()
    /** The router and dialog screens the time card (ClickListener's kind 2) opens the trading-time sheet through. */
    abstract val router: DialogNavigation
    /** The robot's bet time, which the time card shows. */
    abstract val betTime: Flow<Duration>
    /** ClickListener's kinds 0 (open the trading options) and 1 (confirm the amount): no view of the part is given them; they do nothing. */
    open suspend fun openTradingOptions() {}
    open suspend fun collectAmount() {}
}

/** Runs [block] in [viewModel]'s scope. */
fun launchFor(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.viewModelScope.launch(block = block)

/** The amount's label text. */
interface AmountLabelProvider {
    val label: Flow<CharSequence>
}

/** The trading options selection's state. */
sealed class TradingOptionsSingleSelectionFlow {
    /** The selection ran out: the part is locked. */
    object Expired : TradingOptionsSingleSelectionFlow()
}

/** Collects the flow into [action] while [owner] is at least [state]. */
fun <T> Flow<T>.observeAndFlowIn(owner: LifecycleOwner, state: Lifecycle.State, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            collect { action(it) }
        }
    }

private fun AmountInputFragment.amountText(): String = binding.amountValueEditText.text.toString()

/** Shows [amount] in the field without the text watcher sending it back (the root's tag marks the update). */
private fun AmountInputFragment.showAmount(amount: String) {
    val root = binding.root
    root.tag = amount
    binding.amountValueEditText.setText(amount)
    binding.amountValueEditText.setSelection(binding.amountValueEditText.text.length)
    root.tag = null
}

/** Sends the typed amount; blank text is skipped. */
private fun AmountInputFragment.submitAmount() {
    val amount = amountText()
    if (amount.isNotEmpty()) viewModel.updateAmount(amount)
}

/** The field back in read-only display mode, the keyboard hidden. */
private fun AmountInputFragment.leaveField() {
    val field = binding.amountValueEditText
    field.clearFocus()
    field.isFocusable = false
    field.isFocusableInTouchMode = false
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(field.windowToken, 0)
}

private fun AmountInputFragment.stepAmount(by: Long) {
    val amount = amountText().trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
    val stepped = (amount + by.toBigDecimal()).coerceAtLeast(BigDecimal.ONE).toPlainString()
    showAmount(stepped)
    viewModel.updateAmount(stepped)
}

/** One less (not under 1). */
fun AmountInputFragment.onDecreaseAmount(view: View) = stepAmount(-1L)

/** One more. */
fun AmountInputFragment.onIncreaseAmount(view: View) = stepAmount(1L)

fun AmountInputFragment.onConfirmClicked(view: View) {
    submitAmount()
    leaveField()
}

/** The keyboard's done action confirms the amount. */
fun AmountInputFragment.onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId != EditorInfo.IME_ACTION_DONE) return false
    onConfirmClicked(view)
    return true
}

/** Leaving the field sends its amount. */
fun AmountInputFragment.onFocusChange(view: View, hasFocus: Boolean) {
    if (!hasFocus) submitAmount()
}

/** A new session: the field is left, the next amount replaces what is typed. */
fun AmountInputFragment.setExpectedSessionKey(sessionKey: Any?) = leaveField()

/** The selection expired: the field and the step buttons no longer take input. */
fun AmountInputFragment.showLockedOverlay() {
    leaveField()
    binding.amountValueEditText.isEnabled = false
    binding.decreaseButton.isEnabled = false
    binding.increaseButton.isEnabled = false
    binding.confirmButton.isEnabled = false
}

/** The amount's state changed: the field leaves edit mode. */
fun AmountInputFragment.handleStateFlowContent() = leaveField()

/** The countdown ended: the field is refreshed from the view model's amount on its next value; typing stops. */
fun AmountInputFragment.updateTextField() = leaveField()

fun AmountInputFragment.updateCurrency(currency: String) {
    binding.amountCurrencySign.text = currency
}

/** The view model's amount into the field, unless the user is typing there. */
fun AmountInputFragment.handleAmountCollect(amount: String) {
    if (view == null || binding.amountValueEditText.hasFocus()) return
    showAmount(amount)
}

/** The typed amount as a number (StartAmountCoordinator's reading); no number: 0, which the deal limits lift to the minimum. */
fun String.parseAmount(): Double = trim().toDoubleOrNull() ?: 0.0
