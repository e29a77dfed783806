package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * The robot's start button (RobotTradingPanelViewModel.tradingPanel): whether it is enabled, shown and
 * clickable, its label (none while the robot runs) and its colour. RobotSettingsUpdater changes it
 * as the robot starts and stops and as the account's activation state changes.
 */
data class TradingButtonState(
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isClickable: Boolean,
    @StringRes val textRes: Int?,
    @ColorRes val colorRes: Int,
) {
    companion object {
        /**
         * [state] with the given values, for the Java updater: bit 0 of [keep] keeps the state's
         * isEnabled, bit 1 its isVisible, bit 2 its label and bit 3 its colour instead of the given
         * ones.
         */
        @JvmStatic
        fun copy(state: TradingButtonState, isEnabled: Boolean, isVisible: Boolean, textRes: Int?, colorRes: Int?, keep: Int) =
            state.copy(
                isEnabled = if (keep and 1 != 0) state.isEnabled else isEnabled,
                isVisible = if (keep and 2 != 0) state.isVisible else isVisible,
                textRes = if (keep and 4 != 0) state.textRes else textRes,
                colorRes = if (keep and 8 != 0 || colorRes == null) state.colorRes else colorRes,
            )
    }
}
