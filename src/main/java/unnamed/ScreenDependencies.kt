/*
 * Groups navigation, the dialog and deposit starters and the analytics reporter, so a screen gets
 * them all as one object.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class ScreenDependencies(
    val router: Router,
    val screensProvider: ScreensProvider,
    val dialogScreensProvider: DialogScreensProvider,
    val depositScreenStarter: DepositScreenStarter,
    val reporter: ReporterApi
)
