/*
 * After awaiting readiness, wires click handlers, reloads if needed, then observes states.
 */
package unnamed

suspend fun runSuspendingTask(session: BaseWebViewFragment) {
        awaitReady(session)

        session.setupClickHandlers()
        BaseWebViewFragment.reloadIfNeeded(session)
        session.observeStates()
    }
