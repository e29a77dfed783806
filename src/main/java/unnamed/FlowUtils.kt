package unnamed

fun <T> DataFlow<T>.toStateFlow(): StateDataFlow<T> {
    // The snapshot handler is created with null rather than an initial value.
    val snapshotMode = StateFlowHandler<T>(null)
    return StateDataFlow(this, snapshotMode)
}
