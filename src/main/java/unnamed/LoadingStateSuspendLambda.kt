package unnamed

import kotlinx.coroutines.CoroutineScope

// Emits the session start event
fun startSession(controller: SessionController): suspend CoroutineScope.() -> Unit = {
    controller.events.emit(SessionEvent.START_SESSION)
}
