/*
 * Abstract base that keeps private time and asset providers and exposes an action callback and a
 * nullable selected-time flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

abstract class RobotTradingOptions(
    private val timeSelectionsProvider: TimeSelectionsProvider,
    private val currentAssetProvider: AssetSelectionStateHolder
) {
    /**
     * Defaults to a no-op, so calling it before assignment does nothing.
     */
    var onAction: () -> Unit = {}
    protected val selectedTimeState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
}
