/*
 * Runs one of four state-machine transitions chosen by index, hands it to owner.transitionTo and
 * returns that call's result. Index 0 moves Pending to Stopped, 1 moves Opening to Open reusing
 * its session, 2 cancels the socket call and then moves Open to Stopped, and any other index moves
 * Waiting to Pending.
 */
package unnamed

/** Transition handlers of the connection state machine, chosen by [index]. */
class ReceiverLambda(
    val owner: ConnectionStateMachine,
    val index: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val stopped = StoppedState
        // If the state or event does not have the type the index expects, the cast throws
        // ClassCastException before any transition runs.
        when (index) {
            0 -> {
                val pending = o as PendingState
                o1 as StopEvent
                return owner.transitionTo(pending, stopped, null)
            }
            1 -> {
                val opening = o as OpeningState
                o1 as OpenEvent
                val open = OpenState(opening.session)
                return owner.transitionTo(opening, open, null)
            }
            2 -> {
                val open = o as OpenState
                o1 as StopEvent
                val socket = open.session.socket
                // The cancel is made while holding the socket's lock, and it completes before the
                // transition to Stopped.
                synchronized(socket) {
                    socket.call.cancel()
                }
                return owner.transitionTo(open, stopped, null)
            }
            else -> {
                val waiting = o as WaitingState
                o1 as ResumeEvent
                return owner.transitionTo(waiting, PendingState, null)
            }
        }
    }
}
