package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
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

/**
 * The trading socket's connection state as the network banner reads it (kind 4, its first flag):
 * true while the socket is up (OPEN, or CONNECT once a message came, as the start's
 * initializedSuccess reads it), which keeps the banner down; false before any state and after a
 * failure or close. Kind 5 reads the app data's platform state (the presenter's settingsFlow) the
 * same way, with PROGRESS (a socket action under way) also counting as up, as the bet
 * notification's progress reads it: the banner stays down while the platform is not failed.
 */
@Suppress("FunctionName")
@JvmName("socketUp")
fun MappedFlow(source: StateFlow<ConnectionStatus?>, kind: Int): Flow<Boolean> {
    require(kind == 4 || kind == 5) { "No connection state mapping of kind $kind" }
    return source.map {
        it == ConnectionStatus.OPEN || it == ConnectionStatus.CONNECT || (kind == 5 && it == ConnectionStatus.PROGRESS)
    }
}

/**
 * The device's network coming back (kind 6: the reconnection watch merges it with the monitor's
 * own events): each later change of the connected state [source] to online; its current value is
 * not replayed, so the watch does not refresh the screens at start.
 */
@Suppress("FunctionName")
@JvmName("networkBack")
fun MappedFlow(source: StateFlow<Boolean>, kind: Int): Flow<Unit> {
    require(kind == 6) { "No network state mapping of kind $kind" }
    return source.drop(1).filter { it }.map { }
}
