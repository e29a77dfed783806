package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the account (demo/real) selection can be used: the robot's trading panel
 * (RobotTradingPanelViewModel.setAccountSelectionEnabled) switches it off while it opens the real
 * account's activation, and the account selection (RobotScreenViewModel, read by
 * AccountSelectionFragment) follows it. On until switched off.
 */
class AccountSelectionProvider {
    val enabledState = MutableStateFlow(true)

    val getAccountSelectionEnabled: StateFlow<Boolean> = enabledState.asStateFlow()
}
