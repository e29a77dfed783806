package unnamed

/**
 * What the robot screen shows for the account in use (RobotScreenViewModel sets it from the account
 * mode): the demo account's default indicators, or the real account's activation. The robot's
 * start button reads it (RobotSettingsUpdater: the activation label and colour for
 * RealAccountActivation).
 */
enum class ScreenStateType {
    DefaultIndicators,
    RealAccountActivation,

    /** The robot is trading (IndicatorSettingsCollector: the trading panel's views instead of the indicators). */
    Trading,
}

/** The screen's mode under the name the robot's common views' collector (IndicatorSettingsCollector) reads it by. */
typealias BotMode = ScreenStateType
