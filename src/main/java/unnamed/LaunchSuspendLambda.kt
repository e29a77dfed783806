/*
 * Suspends until observeConnectionStatus on the factory completes for the given robot context.
 */
package unnamed

suspend inline fun RobotConnectionViewModelFactory.runObserveConnectionStatus(context: RobotContext2) {
    observeConnectionStatus(context)
}
