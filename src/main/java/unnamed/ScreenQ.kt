package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * The trade duration screen's view model (ModuleFactory 19): the durations offered, the chosen
 * one, and the reporter [delayedReport] sends the chosen duration through.
 */
class ScreenQ(
    val routerController: RouterController,
    val preferredItemFinder: PreferredItemFinder,
    reporterApi: ReporterApi,
    val storageA: LocalExperiment,
    val betDurationUseCase: BetDurationUseCase,
    val settingsProvider: TradingSettingsProvider
) : ViewModelBase() {

    /** Where the screen's choices are reported ([delayedReport]: the chosen duration). */
    val reporter: ReporterApi = reporterApi
}
