package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The dispatcher the main activity's connection watch runs on (network work: the IO pool). */
object NetworkDispatcher {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

/** The dispatcher the main activity's background start-up work runs on (the default pool). */
object BackgroundDispatcher {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Default
}

/**
 * The activity's watch of the connection presenter: while it runs, each time the connection status
 * reports a connection the presenter tells the user (its notification and dialog).
 */
internal suspend fun MainActivity.observeNetworkManager(manager: ReconnectPresenter) {
    manager.observeConnectionStatus(this)
}

/**
 * The activity's reconnection watch: each time the device's network comes back ([changes]) while it
 * is online ([connected]), the platform screen is opened again and the main view model refreshed
 * (ScreensRefreshContinuation), on the main thread (the watch itself runs on the network pool).
 */
internal suspend fun MainActivity.observeConnection(
    changes: Flow<*>,
    connected: StateFlow<Boolean>,
    @Suppress("UNUSED_PARAMETER") manager: ReconnectPresenter,
) {
    val refresh = ScreensRefreshContinuation(this)
    changes.collect { if (connected.value) withContext(Dispatchers.Main) { refresh.emit(Unit) } }
}
