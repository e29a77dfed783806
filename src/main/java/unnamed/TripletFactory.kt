package unnamed

import android.content.Context

/**
 * The app graph's three-input bindings (AppComponent): [index] picks the class get() builds from
 * the providers' values, a new one on each call. The indices whose class the graph's readers name
 * are built; the others' classes are not known (the first commit lost this body), and asking for
 * one fails with the index.
 */
class TripletFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // The site's page addresses in the user's language.
        13 -> AppUrls(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as LanguageList,
            thirdProvider.get() as Context
        )
        // The app-data updaters' starter (AppComponent's startupModulesProvider): the app's data,
        // the startup modules' set and the ready-to-start flag.
        12 -> AppUpdaterSetup(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as Set<ActivationHandler>,
            thirdProvider.get() as ReadyToStartUpdatersProvider
        )
        // The platform's assets over the trading socket (AppComponent's updateScopeProvider; the
        // assets poller and the options subscriber take it as their AssetsRepository): the assets'
        // socket source (ScopeKey 8), the app's scope (ModuleBinding 2) and the request helpers
        // (ContextHolderB 20).
        14 -> AssetsRepositoryImpl(
            firstProvider.get() as AssetsSocketDataSource,
            secondProvider.get() as kotlinx.coroutines.CoroutineScope,
            thirdProvider.get() as SafeRequestsApi
        )
        // The verification reporter, the third start-up module (AppComponent's
        // activityServiceModuleProvider): the app's data, the analytics reporter and the activation
        // state (ServiceFactory 16's AppDataHandler).
        15 -> VerificationReporter(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as com.api.feature.analytics.reporters.ReporterApi,
            thirdProvider.get() as ActivationStateProvider
        )
        else -> throw IllegalStateException("TripletFactory: binding $index is not known")
    }
}
