package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.withContext

// Reports the opened instruction, shows the risk management popup, then runs the report block on the dispatcher.
private suspend fun ScreenP.loadRiskManagement() {
    val callbacks: ReporterApi = this.callbacks
    callbacks.track(AnalyticsEvent.OPEN_INSTRUCTION,
RiskManagementScreenEvent(TrackingScreen.RISK_MANAGEMENT.value))
    popupHandler.checkLimitPopups(appData.forSection(AppSection.Strategies),
StringResources.risk_management_title)
    // The report block runs on the dispatcher only after tracking and the limit popup check have
    // both finished.
    withContext(DispatcherHolder.dispatcher, ReportBlock(this, null))
}
