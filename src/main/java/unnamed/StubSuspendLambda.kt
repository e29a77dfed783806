/*
 * Collects robot screen state into a settings updater and never returns normally.
 */
package unnamed

internal suspend fun RobotTradingPanelViewModel.collectStubState(): Nothing {
    robotScreenStateProviderBase.state.collect(RobotSettingsUpdater(this, 1))
}
