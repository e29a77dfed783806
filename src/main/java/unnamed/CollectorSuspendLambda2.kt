/*
 * Copies each robot slug emitted by the store updates flow into the view model's robot config
 * state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun RobotTradingViewModel.collect() {
    StoreUpdatesFlow(17, dataHolder.store, this).collect { t ->
        _state.update {
            it.copy(robotConfig = it.robotConfig.copy(slug = t.robotSlug))
        }
    }
}
