/*
 * Bundles the deposit starter, reporter, both screen providers and the router into one holder.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class DepositScreensHolder(
    val depositScreenStarter: DepositScreenStarter,
    val reporter: ReporterApi,
    val dialogScreensProvider: DialogScreensProvider,
    val screensProvider: ScreensProvider,
    val router: Router,
)
