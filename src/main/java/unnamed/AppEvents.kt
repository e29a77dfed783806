package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's event bus: each event class's companion is its channel. An event is posted ([AppEvent.post])
 * or sent ([AppEvent.send], which waits while the channel's buffer is full); the channel keeps the
 * latest event, so a collector of [AppEventChannel.flow] gets it at once and then every later one.
 */
object AppEvents {

    /** The asset list's events (CryptoAssetRepository's). */
    object Tokens {
        /** The tradable assets, filtered and ordered, that replace the ones shown. */
        class ReplaceAssets(val assets: List<PlatformAssetApi>) : AppEvent<ReplaceAssets>(Companion) {
            companion object : AppEventChannel<ReplaceAssets>()
        }

        /** A request to load the asset list again. */
        class LoadAssets : AppEvent<LoadAssets>(Companion) {
            companion object : AppEventChannel<LoadAssets>()
        }
    }

    /** The trading socket's connection events. */
    object Connection {
        class ConnectionState(val status: ConnectionStatus?) : AppEvent<ConnectionState>(Companion) {
            companion object : AppEventChannel<ConnectionState>()
        }
    }

    /** The account currency's events. */
    object Currency {
        class CurrencyState(val currencyCode: String?) : AppEvent<CurrencyState>(Companion) {
            companion object : AppEventChannel<CurrencyState>()
        }
    }
}

/** One event of the bus, posted to its class's [channel]. */
abstract class AppEvent<E : AppEvent<E>>(private val channel: AppEventChannel<E>) {

    @Suppress("UNCHECKED_CAST")
    fun post() {
        channel.events.tryEmit(this as E)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun send() {
        channel.events.emit(this as E)
    }
}

/** The channel of one event class: its latest event ([value]) and the stream of its events ([flow]). */
abstract class AppEventChannel<E : Any> {
    internal val events = MutableSharedFlow<E>(replay = 1, extraBufferCapacity = 64)

    fun flow(): Flow<E> = events.asSharedFlow()

    /** The latest event, or null while none was posted. */
    val value: E? get() = events.replayCache.lastOrNull()
}

/** Requests to load the asset list again (a reload); one stands from the start. */
object AssetsReloadFlow : MutableSharedFlow<Unit> by MutableSharedFlow<Unit>(replay = 1) {
    init {
        tryEmit(Unit)
    }
}

/** Requests to refresh the asset list (a refresh); one stands from the start. */
object RefreshAssetsFlow : MutableSharedFlow<Unit> by MutableSharedFlow<Unit>(replay = 1) {
    init {
        tryEmit(Unit)
    }
}
