package unnamed

/** The robot's start-button colours (RobotSettingsUpdater), as the app's resources give them. */
object ButtonColors {
    /** The button while it offers the real account's activation. */
    @JvmField val robotActivationButtonColor = R.color.robotActivationButtonColor
}
