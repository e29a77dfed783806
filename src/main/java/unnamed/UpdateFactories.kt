package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factory of the experiments provider: each get() builds a new
 * [ExperimentsProvider]; the graph scopes it (AppComponent.updateLocalDataSourceProvider), so the
 * app has one, which the push-experiment trackers (ScenarioProvider) read as ExperimentsProvider
 * and the experiments repository and push trigger handler as ExperimentsProviderApi.
 */
object UpdateFactories {

    @JvmField
    val LOCAL_SOURCE: Provider<ExperimentsProvider> = Provider { ExperimentsProvider() }
}
