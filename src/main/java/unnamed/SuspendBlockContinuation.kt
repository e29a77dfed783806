package unnamed

/**
 * Builds a suspend block that collects [source] with a collector bound to the given scope.
 */
internal fun collectInScope(
    source: ValueSource,
    repository: GameDataRepository,
    dispatcher: WorkDispatcher,
): suspend (CollectScope) -> Unit = { scope ->
    source.collect(ScopedCollector(scope, repository, dispatcher, 1))
}
