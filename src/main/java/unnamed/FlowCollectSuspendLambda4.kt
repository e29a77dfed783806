package unnamed

/**
 * Updates are prefixed with an initial emission before reduction, so the reduced flow yields a
 * value before the data source first emits.
 */
suspend fun ChannelScope.FlowCollectSuspendLambda4(viewModel: RefreshableViewModel) {
  val updates = viewModel.dataSource.updates
  val startedUpdates = StartedFlow(InitialEmission(null, null), updates)
  val operation = ReduceOperation(null, viewModel, null)
  val reduced = BlockFlow(ReduceBlock(null, startedUpdates, operation, null))
  // Each distinct reduced value is mapped through the view model; results go to this scope.
  FlowTransforms.switchToLatest(
      FlowOperators.distinct(reduced),
      LatestTransform(null, viewModel, null, 1)
  ).collect(ScopeForwarder(this))
}
