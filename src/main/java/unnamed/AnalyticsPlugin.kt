/*
 * Observe-stage plugin that, on each execute, records the call, gets a logger tagged with the
 * config's API key, and identifies it with the loader state's device and user ids.
 */
package unnamed

/**
 * Observe-only plugin.
 * Sets user identity and device id from config/loader state.
 * Returns null from transform.
 */
internal class AnalyticsPlugin : ActionHandler {

    private var sessionStore: SessionStore? = null

    override fun getType(): PluginType = PluginType.Observe

    override fun execute(stateHolder: StateHolder8) {
        trackEvent(stateHolder)
        val apiKey = stateHolder.config.getApiKey()
        // The logger is also kept in sessionStore, which is overwritten on every execute.
        val logger = Logger.forTag(apiKey).also { sessionStore = it }
        val loaderState = stateHolder.loaderState
        // Argument order matters here: the device id comes first, then the user id.
        val identity = Identity2(
            loaderState.getDeviceId(),
            loaderState.getUserId(),
        )
        logger.identityManager.identify(identity)
    }

    override fun cancel(stateHolder: StateHolder8) {
    }

    override fun transform(event: AnalyticsEvent): AnalyticsEvent? = null
}
