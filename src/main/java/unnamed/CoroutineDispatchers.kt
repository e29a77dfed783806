package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's shared dispatchers. Each one is also a scope of its own (a supervisor job on that
 * dispatcher), because callers both launch in them and pass them as the context of a launch.
 * The object itself is the app-wide scope on the default dispatcher.
 */
/** The name most callers use for the app's dispatchers and scope. */
typealias DefaultScope = CoroutineDispatchers

/** The app-wide scope under the names the trading-asset selector launches its collectors in. */
typealias AssetsScope = CoroutineDispatchers

typealias EventsScope = CoroutineDispatchers

/** The app-wide scope under the name the experiment schedulers and the indicator chart launch in. */
typealias AppScopes = CoroutineDispatchers

/** The same scope under the name the other experiment scheduler and the stochastic chart launch in. */
typealias AppCoroutineScope = CoroutineDispatchers

object CoroutineDispatchers : CoroutineScope {

    /** A dispatcher that is also a long-lived scope running on it. */
    class Scoped(private val target: CoroutineDispatcher) : CoroutineDispatcher(), CoroutineScope {
        override val coroutineContext: CoroutineContext by lazy { SupervisorJob() + target }
        override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)
        override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
        override fun toString(): String = target.toString()
    }

    /** The app-wide scope itself (this object), as the push handlers launch in it (DefaultScope.instance). */
    @JvmStatic val instance: CoroutineScope get() = this

    @JvmField val Default = Scoped(Dispatchers.Default)
    @JvmField val default = Default
    @JvmField val IO = Scoped(Dispatchers.IO)
    @JvmField val io = IO
    @JvmField val background = IO
    @JvmField val main = Scoped(Dispatchers.Main)
    @JvmField val Main = main
    @JvmField val chartDispatcher = Default

    /** The app-wide scope (and its dispatcher) used by work that outlives any screen. */
    @JvmField val scope = Default
    @JvmField val globalScope = Default
    @JvmField val defaultScope = Default
    @JvmField val dispatcher = Default
    @JvmField val key = Default

    override val coroutineContext: CoroutineContext get() = Default.coroutineContext
}
