/*
 * Collects the events flow into a prefetch collector; if collection ever completes, it throws
 * UnreachableStateException.
 */
package unnamed

class PrefetchSuspendLambda(private val owner: NoStartDemoExperimentScheduler) {
    suspend operator fun invoke() {
        owner.eventsFlowsProvider.getFlow().collect(PrefetchLambda(owner, 0))
        throw UnreachableStateException()
    }
}
