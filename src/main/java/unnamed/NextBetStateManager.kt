package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** How the next bet is placed: the robot publishes AUTO_PLACED before it sends its request. */
enum class PlacementState {
    NONE,
    AUTO_PLACED,
}

/** Holds the trading panel's placement state for the screens that show it. */
class NextBetStateManager {
    val state = MutableStateFlow(PlacementState.NONE)
}
