package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The robot screen's state (ScreenStateType), shared by its view models: RobotScreenViewModel sets
 * it from the account mode, the robot's trading panel (RobotTradingPanelViewModel) follows it. The
 * default indicators until set.
 */
class RobotScreenStateProvider {
    private val mutableState = MutableStateFlow(ScreenStateType.DefaultIndicators)

    val state: StateFlow<ScreenStateType> = mutableState.asStateFlow()

    fun setState(state: ScreenStateType) {
        mutableState.value = state
    }

    /** The screen's state as the robot screen is opened and each change after (the state view model reloads its indicator at each). */
    val openedRobotFullscreenFlow: StateFlow<ScreenStateType> get() = state

    /** Whether the robot screen's parts have all been shown (the screen sets it as they fade in). */
    val partsShown = PartsShownState()
}

/** Whether a screen's parts have all been shown: false while they fade in one after another, true once all are. */
class PartsShownState {
    private val shown = MutableStateFlow(false)

    val state: StateFlow<Boolean> = shown.asStateFlow()

    fun setShown(value: Boolean) {
        shown.value = value
    }
}

/** The robot screen's state under the name the robot's panels read it by. */
typealias RobotScreenStateProviderBase = RobotScreenStateProvider

/** The robot screen's state as RobotViewModel (the common views' visibility) follows it. */
typealias RobotScreenState = RobotScreenStateProvider
