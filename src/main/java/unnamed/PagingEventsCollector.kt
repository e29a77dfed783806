/*
 * Starts event collection for a pager. It launches a startup check and a sender and receiver
 * joined by a rendezvous channel, runs the initial load, and then may start consuming.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class PagingEventsCollector(
    private val pager: PageController<*>,
) {

    suspend operator fun invoke(scope: PageEventScope) {
        // compareAndSet sets consumed atomically, so a second call on the same pager throws
        // IllegalStateException.
        check(pager.consumed.compareAndSet(false, true)) {
            "Attempt to collect twice from pageEventFlow, " +
                    "which is an illegal operation. Did you forget to call " +
                    "Flow<PagingData<*>>.cachedIn(coroutineScope)?"
        }
        scope.launch(block = StartupCheckCoroutine(pager, scope))
        // Rendezvous channel shared by the sending and the receiving job below.
        val signalChannel = Channel<Unit>(Channel.RENDEZVOUS)
        scope.launch(block = SignalSender(pager, signalChannel))
        scope.launch(block = SignalReceiver(pager, signalChannel))

        pager.loadInitial()

        val stateHolder = pager.stateHolder
        // The refresh state is read under the holder's lock, and consuming starts only if it is
        // not an X0moxkxe1OJN6dEAHX2bImqJ.
        val resultState = stateHolder.lock.withLock {
            stateHolder.state.loadStates.get(wjAgMU2pW8AvhhUAHGb66ahxt.REFRESH)
        }
        if (resultState !is X0moxkxe1OJN6dEAHX2bImqJ) {
            pager.startConsuming(scope)
        }
    }
}
