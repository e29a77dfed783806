package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Builds the shared flows a view model emits its screen data into (no initial value; collectors
 * get what is emitted after they start). [replay] and [onBufferOverflow] are those of
 * [MutableSharedFlow]; in the three-argument form the trailing [mask] marks the arguments left at
 * their defaults (bit 1 the replay, bit 4 the overflow policy), so `create(0, null, 7)` is a plain
 * `MutableSharedFlow()`.
 */
object SharedFlows {
    @JvmStatic
    fun create(replay: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<Any?> =
        MutableSharedFlow(
            replay = if (mask and 1 != 0) 0 else replay,
            onBufferOverflow = if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}
