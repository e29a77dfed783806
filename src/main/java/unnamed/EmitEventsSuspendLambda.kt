/*
 * A suspend function object that, when invoked, ignores the given LaunchScope and passes its
 * stored flow, collector and a new SuspendBlockContinuation to collectEvents.
 */
package unnamed

class EmitEventsSuspendLambda(
    private val eventsFlow: LifecycleHost,
    private val flowCollector: LifecycleStage,
    private val scope: EventsHost,
    private val payload: StubGameFragment,
    private val options: RootViewHolder
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(p1: LaunchScope) {
        collectEvents(eventsFlow, flowCollector, SuspendBlockContinuation(scope, null, payload, options))
    }
}
