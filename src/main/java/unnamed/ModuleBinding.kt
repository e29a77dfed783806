package unnamed

import com.tinder.scarlet.lifecycle.LifecycleRegistry

/**
 * The app graph's module bindings: [index] picks what get() builds from the module [module], a
 * new one on each call. The indices whose class the graph's readers name are built; the others'
 * classes are not known (the first commit lost this body), and asking for one fails with the index.
 */
class ModuleBinding(val module: Any, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        // The trading socket's lifecycle (WebSocketSessionManager's), with no throttling.
        0 -> LifecycleRegistry(0L)
        // The app's coroutine scope (the experiments' repository runs its requests in it,
        // ComponentProvider 4).
        2 -> AppScope
        else -> throw IllegalStateException("ModuleBinding: binding $index is not known")
    }
}
