package unnamed

/*
 * Collects [source] into a wrapper around this collector.
 */
internal suspend fun StreamCollector<*>.MessageSyncLambda(
    source: DataStream,
    viewModel: RobotViewModel,
) {
    // The wrapper starts with a flag value of 0 and keeps the view model.
    source.invoke(FlagToggleContinuation(this, viewModel, 0))
}
