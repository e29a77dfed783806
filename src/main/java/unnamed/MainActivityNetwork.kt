package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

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
