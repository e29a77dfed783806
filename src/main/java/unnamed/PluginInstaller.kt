/*
 * Builds a TimeoutPlugin from a TimeoutConfig that the caller's block fills in. It installs the
 * plugin by launching dispatch in the scope's install phase.
 */
package unnamed

internal class PluginInstaller : PluginFactory, ClientPlugin {
    override fun build(block: Function1<*, *>): Any? {
        val config: TimeoutConfig = TimeoutConfig()
        @Suppress("UNCHECKED_CAST")
        (block as Function1<TimeoutConfig, Unit>).invoke(config)
        // The config's three values are read only after the block has run.
        return TimeoutPlugin(config.first, config.second, config.third)
    }

    override fun install(plugin: Any?, scope: LoadState) {
        val config: TimeoutPlugin = plugin as TimeoutPlugin
        scope.scope.launch(PipelinePhases.INSTALL_PHASE) {
            dispatchSuspend(config, scope)
        }

    }

    override fun getKey(): AttributeKey {
        return TimeoutPlugin.KEY
    }
}
