package unnamed

import kotlinx.coroutines.CoroutineScope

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
