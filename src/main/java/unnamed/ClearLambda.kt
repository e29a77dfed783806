/*
 * Suspends while emitting PendingAction.CLEAR into the given holder's pendingValue.
 */
package unnamed

suspend fun ClearLambda(eventHolder: EventHolder) {
    eventHolder.pendingValue.emit(PendingAction.CLEAR)
}
