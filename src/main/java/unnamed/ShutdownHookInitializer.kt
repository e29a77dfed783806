package unnamed

import kotlinx.coroutines.launch

/**
 * Launches the component's start-up work and registers a shutdown hook.
 */
class ShutdownHookInitializer(
    configuration: Scope
) : ScopeDelegate(configuration) {

    init {
        val component = this.component
        // Initialization runs asynchronously, so construction returns before
        // component.initialize() finishes.
        component.holder().scope.launch(component.holder().context) {
            component.initialize()
        }
        // The hook is registered during construction, so it exists even if initialization has not
        // completed.
        Runtime.getRuntime().addShutdownHook(ShutdownHook(this, 0))
    }

    lateinit var shutdownHook: ShutdownHookHandle

    var isShutdown = false
}
