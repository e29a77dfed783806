package unnamed

/**
 * Runs on the caller's coroutine until it is cancelled.
 */
internal class ActivateContinuation(
    private val activityResultRegistry: NoStartDemoExperimentScheduler,
) {
    // Collects the scheduler's event flow; the collection never completes normally.
    suspend operator fun invoke() {
        val registry = activityResultRegistry
        val events = registry.eventsFlowsProvider.eventsFlow
        events.collect(EventsCollector(registry, 1))
    }
}
