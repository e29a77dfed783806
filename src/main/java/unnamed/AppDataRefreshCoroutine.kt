/*
 * Feeds each value of the robot trading flow to a settings updater.
 */
package unnamed

import kotlinx.coroutines.flow.flow

suspend fun appDataRefresh(owner: RobotTradingPanelViewModel) {
    owner.robotTrading.flow.collect(
        RobotSettingsUpdater(owner, 0)
    )
}
