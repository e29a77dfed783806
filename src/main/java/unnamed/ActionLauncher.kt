package unnamed

/**
 * Builds a block that collects [flow] into [collector] while [lifecycle] is in [state].
 */
fun collectWhileInState(
    lifecycle: HostLifecycle,
    state: HostState,
    flow: ActionFlow,
    collector: ActionCollector
): suspend ActionScope.() -> Unit = {
    runWhileInState(lifecycle, state) {
        // Collection runs only while the lifecycle is in the given state; leaving that state stops
        // it.
        flow.collect(collector)
    }
}
