package unnamed

suspend fun runOrderSession(
    socket: LifecycleOwner,
    path: Lifecycle.State,
    sessionId: SessionId,
    order: LayoutViewBinding,
) {
    // No completion is passed, so the block is built without one.
    val block = RunSuspendTransactionLambda(
        refocusId = sessionId,
        completion = null,
        inFlightOrder = order
    )
    CoroutineRunner.runWithState(socket, path, block)
}
