package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only view of a state flow a holder keeps mutable (a view model's or a repository's
 * state), handed to the screens that collect it.
 */
class ReadOnlyStateHolder<T>(source: StateFlow<T>) : StateFlow<T> by source

/** The name the view models (TradingAssetViewModel, the trading panel) wrap their states by. */
typealias ReadOnlyState<T> = ReadOnlyStateHolder<T>

/** The read-only view of a state under the name the robot's current-investment state (RobotTradingInitializer) gives it. */
typealias ReadOnlyValueFlow<T> = ReadOnlyStateHolder<T>
