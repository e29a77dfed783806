package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The limits view model (LossProfitLimitPopupViewModel) under the names its screen part,
 * ProfitLimitFragment, reads and calls.
 */

/**
 * A limit's switch turned on or off on the screen: [index] 0 the loss limit (applyValueToChartB),
 * 1 the maximum profit (applyValueToChartA); the view model's jobs store the value.
 */
fun LossProfitLimitPopupViewModel.onLimitsSwitchClicked(index: Int, isChecked: Boolean) {
    when (index) {
        0 -> applyValueToChartB.trySend(isChecked)
        1 -> applyValueToChartA.trySend(isChecked)
        else -> throw IllegalArgumentException("No limit switch $index")
    }
}

/** Whether the loss limit's switch may be used (its state's [LimitToggleState.locked]). */
val LossProfitLimitPopupViewModel.lossSwitchState: Flow<Boolean>
    get() = maxLossState.map { it.locked }

/** Whether the maximum profit's switch may be used (its state's [LimitToggleState.locked]). */
val LossProfitLimitPopupViewModel.profitSwitchState: Flow<Boolean>
    get() = maxProfitState.map { it.locked }

/**
 * Runs [block] in the view model's own scope (the limits part's editor actions and its inputs'
 * focus listener start their view-model calls so).
 */
fun ViewModelBase.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/** The input's text each time it changes (the limits part hands each to its view model). */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s ?: "")
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
