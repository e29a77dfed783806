package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factory of the push experiments' loads (AppComponent's
 * remoteConfigProvider, the last input of every ScenarioProvider tracker): each get() builds a new
 * one; the graph scopes it, so the app has one.
 */
object ContextFactories {

    @JvmField
    val REMOTE_CONFIG: Provider<LoadExperimentProviderApi> = Provider { LoadExperimentProvider() }
}
