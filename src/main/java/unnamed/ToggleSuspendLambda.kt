/*
 * Passes a ToggleEnabledAction carrying isEnabled to setWantRobotDetectedAutofillServiceShown on
 * dismiss.
 */
package unnamed

suspend fun OneClickStopRobotConfirmationDialogRepository.toggleSuspendLambda(isEnabled: Boolean) {
    dismiss.setWantRobotDetectedAutofillServiceShown(
        ToggleEnabledAction(isEnabled = isEnabled, null),
    )
}
