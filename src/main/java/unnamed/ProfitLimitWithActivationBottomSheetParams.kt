package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

/**
 * The primary constructor is private, so callers must use the secondary one, which fixes
 * onLaterClick to LaterClickAction. Data-class copy can still replace it, since copy calls the
 * primary constructor.
 */
data class ProfitLimitWithActivationBottomSheetParams private constructor(
    val coroutineScope: CoroutineScope,
    val progressBarAmount: String,
    val descriptionResId: Int,
    val descriptionInterpolatedValue: String,
    val dialogsInRowCount: Int,
    val onLaterClick: () -> Unit,
    val onActivateClick: () -> Unit
) {
    // "Later" always uses the shared action; only "Activate" is supplied by the caller.
    constructor(
        coroutineScope: CoroutineScope,
        progressBarAmount: String,
        descriptionResId: Int,
        descriptionInterpolatedValue: String,
        dialogsInRowCount: Int,
        onActivateClick: () -> Unit
    ) : this(
        coroutineScope,
        progressBarAmount,
        descriptionResId,
        descriptionInterpolatedValue,
        dialogsInRowCount,
        LaterClickAction,
        onActivateClick
    )
}

/** The profit-limit sheet's content under the name the robot (RobotTrading) builds it by. */
typealias ProfitLimitBottomSheetData = ProfitLimitWithActivationBottomSheetParams

/** The profit-limit sheets' content, under the name the sheets (ProfitLimitWithActivationDialog, ProfitLimitPopupDialog) read it by. */
typealias ClickActions = ProfitLimitWithActivationBottomSheetParams

/**
 * The scope the sheet's animation runs in: the robot's, on the main thread (the animation shows the
 * sheet's views; the robot's own work names its dispatcher, IO, as it launches).
 */
val ClickActions.scope: CoroutineScope get() = coroutineScope + Dispatchers.Main

/** The sheet's title: the profit reached ("+ amount", RobotTrading's title). */
val ClickActions.title: String get() = progressBarAmount

/** The amount the description names (RobotTrading's limit text). */
val ClickActions.profitAmount: String get() = descriptionInterpolatedValue

/** The sheet's confirming choice (ProfitLimitDialogClickListener's kind 0): activate (the robot starts again). */
val ClickActions.onConfirm: () -> Unit get() = onActivateClick

/** The sheet's other choice: later. */
val ClickActions.onCancel: () -> Unit get() = onLaterClick
