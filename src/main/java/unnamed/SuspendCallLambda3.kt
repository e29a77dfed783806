package unnamed

suspend fun suspendCall(
    scope: LifecycleHost,
    argument: LifecycleState,
    repository: AppDataRepository,
    request: ChartView
) {
    // SyncAppDataLambda gets null as its middle argument.
    runWithArgument(scope, argument, SyncAppDataLambda(repository, null, request))
}
