package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Second holder of the shared dispatchers; itself the app scope on the default dispatcher. */
object CoroutineDispatchers2 : CoroutineScope {
    @JvmField val io = CoroutineDispatchers.Scoped(Dispatchers.IO)
    @JvmField val IO = io
    @JvmField val main = CoroutineDispatchers.Scoped(Dispatchers.Main)
    @JvmField val Default = CoroutineDispatchers.Scoped(Dispatchers.Default)
    @JvmField val context = Default

    override val coroutineContext: CoroutineContext get() = Default.coroutineContext
}
