package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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
