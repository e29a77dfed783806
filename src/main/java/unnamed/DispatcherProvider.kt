/*
 * Gives coroutine dispatchers by role; each getter reads kotlinx's Dispatchers anew, so main, io
 * and default map to Main, IO and Default.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Gives the dispatchers work runs on; the companion holds the app's defaults. */
interface DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val default: CoroutineDispatcher get() = Dispatchers.Default

    /**
     * The companion implements the interface, so the bare interface name serves as a
     * DispatcherProvider with these defaults.
     */
    companion object : DispatcherProvider {
        @JvmStatic val DEFAULT: CoroutineDispatcher get() = Dispatchers.Default
        @JvmStatic val background: CoroutineDispatcher get() = Dispatchers.IO
        @JvmStatic val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
        @JvmStatic fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    }
}
