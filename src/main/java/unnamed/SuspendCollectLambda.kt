/*
 * Suspends while forwarding each showRoomsUseCase emission to flowOperation until the flow
 * completes.
 */
package unnamed

suspend fun FlowHandlerChat.suspendCollectRooms() {
    showRoomsUseCase.invoke("").collect { flowOperation(it) }
}
