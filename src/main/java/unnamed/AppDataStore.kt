package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot stream of app data: every collector gets each value emitted after it started, plus the
 * last [replay] values. Parameters are those of [MutableSharedFlow].
 */
open class AppDataStore<T>(
    replay: Int = 0,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : MutableSharedFlow<T> by MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) {

    /** [emit] under the name the balance updater posts a refreshed user by. */
    suspend fun send(value: T) = emit(value)

    companion object {
        /** The trailing `mask` only marks which arguments were left at their defaults. */
        @JvmStatic @JvmOverloads
        fun <T> create(replay: Int = 0, extraBufferCapacity: Int = 0, onBufferOverflow: BufferOverflow? = null, mask: Int = 0): AppDataStore<T> =
            AppDataStore(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND)

        /** [replay], [onBufferOverflow] and the defaults mask, with no extra buffer. */
        @JvmStatic
        fun <T> mutableSharedFlow(replay: Int, onBufferOverflow: BufferOverflow?, mask: Int): AppDataStore<T> =
            create(replay, 0, onBufferOverflow)

        @JvmStatic @JvmOverloads
        fun <T> mutableSharedFlow(replay: Int = 0, extraBufferCapacity: Int = 0, onBufferOverflow: BufferOverflow? = null, mask: Int = 0): AppDataStore<T> =
            create(replay, extraBufferCapacity, onBufferOverflow)
    }
}
