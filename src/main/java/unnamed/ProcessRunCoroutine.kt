package unnamed

/**
 * Collects [actions] into [callback] inside [runWhenAtLeast] for [lifecycle] at [minState].
 */
suspend fun collectWhileAtLeast(
    lifecycle: ViewLifecycle,
    minState: LifecycleStage,
    actions: ActionSource,
    callback: ActionCollector,
) {
    // Collection runs only while the lifecycle is at or above minState.
    runWhenAtLeast(lifecycle, minState) {
        actions.collect(callback)
    }
}
