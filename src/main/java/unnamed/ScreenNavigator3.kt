package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Holds only injected collaborators; no navigation behaviour is defined here.
 */
class ScreenNavigator3(
    val depositScreenStarter: DepositScreenStarter,
    val reporter: ReporterApi,
    val dialogScreensProvider: FragmentProviderRegistry,
    val screensProvider: ScreensProvider,
    val router: Router2
) {
}
