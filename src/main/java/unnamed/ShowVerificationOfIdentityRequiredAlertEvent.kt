package unnamed

/**
 * Dialog event that carries the callback to run for the passive button.
 */
data class ShowVerificationOfIdentityRequiredAlertEvent(
    val passiveBtnCallback: () -> Unit
) : RobotDialogEvent()
