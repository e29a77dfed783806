/*
 * Passes both providers unchanged to the RobotTradingOptions base and adds nothing of its own.
 */
package unnamed

class TimeSelectionsViewModel(
    timeSelectionsProvider: TimeSelectionsProvider,
    assetsProvider: AssetSelectionStateHolder
) : RobotTradingOptions(timeSelectionsProvider, assetsProvider)
