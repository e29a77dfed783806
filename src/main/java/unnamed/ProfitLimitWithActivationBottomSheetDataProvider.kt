package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The profit-limit sheet's content: the robot (RobotTrading.showProfitLimitReached) sets it before
 * it opens the sheet, and the profit-limit dialogs read it. Null until a sheet is prepared.
 */
class ProfitLimitWithActivationBottomSheetDataProvider {
    private val state = MutableStateFlow<ProfitLimitWithActivationBottomSheetParams?>(null)

    val data: StateFlow<ProfitLimitWithActivationBottomSheetParams?> = state.asStateFlow()

    fun setData(data: ProfitLimitWithActivationBottomSheetParams) {
        state.value = data
    }
}
