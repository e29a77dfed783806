/*
 * Picks a state transition by caseIndex. Cases 0 and 1 go through invokeCancel: case 0 resets the
 * container and wraps the client as receiver, and case 1 moves to ReadyMarker, first cancelling
 * the session task when the message's registry is DefaultInstanceHolder3.INSTANCE. Other cases
 * move to a DelayedState.
 */
package unnamed

class CancelHandler2(val owner: Pipeline, val client: EventRegistry, val caseIndex: Int) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return invokeCancel(p1 as ConnectedState, p2 as Message2)
            1 -> return invokeCancel(p1 as ConnectedState, p2 as Message2)
        }
        val state = p1 as ConnectedState
        val event = p2 as SharedEmpty
        val pipeline = owner
        pipeline.owner.owner.dispatcherSet.javaClass
        // backoff delay for the first attempt, capped at 10 seconds
        val delayMillis = minOf(10000L, 1000L)
        // minOf gives 1000 ms here, and that value both builds the state and is kept in the
        // DelayedState.
        val builtState = ComponentContainer.buildState(pipeline.owner.owner, delayMillis)
        val delayedState = DelayedState(builtState, 0, delayMillis)
        client.javaClass
        return EventRegistry.wrapState(state, delayedState, null)
    }

    fun invokeCancel(state: ConnectedState, message: Message2): Transition {
        val client = this.client
        val pipeline = owner
        when (caseIndex) {
            0 -> {
                ComponentContainer.reset(pipeline.owner.owner)
                return EventRegistry.wrapReceiver(client, state)
            }
        }
        val registry = message.registry
        if (registry == DefaultInstanceHolder3.INSTANCE) {
            val lock = state.session.session
            // Cancelling under the session object's monitor keeps it from overlapping other blocks
            // synchronized on that object.
            synchronized(lock) {
                lock.task.cancel()
            }
        }
        val readyState = ReadyMarker.INSTANCE
        client.javaClass
        return EventRegistry.wrapState(state, readyState, null)
    }
}
