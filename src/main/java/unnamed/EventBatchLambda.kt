/*
 * Queues one event per call inside updateState, sending and clearing a full queue first.
 */
package unnamed

suspend fun sendEventBatch(
    eventBatchBuilder: ConnectionStateService,
    batchEventData: ChartPositionInfo,
    tileId: RobotConnectionViewModel,
    operationResultFilter: ActivityContract
) {
    eventBatchBuilder.updateState {
        // With maxEvents 3, the fourth call sends the three queued events, clears them, then
        // queues the fourth alone.
        if (queuedE2gEvents.size >= batchEventData.maxEvents) {
            sendEventData(batchEventData.e2gEndpoint, tileId, operationResultFilter)
            queuedE2gEvents.clear()
        }
        queuedE2gEvents.add(batchEventData.event)
    }
}
