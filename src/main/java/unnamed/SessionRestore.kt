/*
 * Once the holder's initialization is ready, loads the previous session id, last event id and last
 * event time from the store, defaulting to -1, 0 and -1. It then dispatches each event from the
 * source in order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.restoreSession(manager: SessionManager2) {
    manager.holder().initialization.awaitReady()
    manager.previousSessionId.set(manager.holder().store.getString(SessionKey.PREVIOUS_SESSION_ID)?.toLong() ?: -1)
    manager.lastEventId = manager.holder().store.getString(SessionKey.LAST_EVENT_ID)?.toLong() ?: 0
    manager.lastEventTime = manager.holder().store.getString(SessionKey.LAST_EVENT_TIME)?.toLong() ?: -1
    val flow = EventFlow(manager.source!!)
    while (flow.next()) {
        val event = flow.current()
        manager.dispatchEvent(event)
    }
}
