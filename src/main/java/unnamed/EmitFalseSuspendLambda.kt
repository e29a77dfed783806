/*
 * Casts reviewPolicy to ReviewDialogPolicy, throwing if it is another type, and sets its opening
 * state to false.
 */
package unnamed

suspend fun RobotViewModel.emitFalse() {
    (reviewDialogDeps.reviewPolicy as ReviewDialogPolicy).updateOpeningState(false)
}
