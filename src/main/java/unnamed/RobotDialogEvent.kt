package unnamed

/** An event of the trading panel that asks the screen to show a dialog. */
abstract class RobotDialogEvent
