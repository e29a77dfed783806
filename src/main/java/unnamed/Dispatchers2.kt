package unnamed

import kotlinx.coroutines.Dispatchers

/** Dispatchers that double as scopes (see [CoroutineDispatchers.Scoped]). */
object Dispatchers2 {
    @JvmField val IO = CoroutineDispatchers.Scoped(Dispatchers.IO)
    @JvmField val main = CoroutineDispatchers.Scoped(Dispatchers.Main)
    @JvmField val Main = main
    @JvmField val dispatcher = main
    @JvmField val instance = CoroutineDispatchers.Scoped(Dispatchers.Default)
}

/** The app's dispatchers under the name the clear-data step reads the main one from. */
typealias ApplicationDispatchers = Dispatchers2
