package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

/**
 * Signals the coordinator, then, if the feature flag is enabled, reports the first
 * value of the duration flow as the initial amount.
 */
internal suspend fun AnalyticsReportLambda(service: AnalyticsService) {
    // Emits to the coordinator before the flag check, so it fires even when reporting is disabled.
    service.coordinator.sharedFlow.emit(Unit)

    if (!service.featureFlags.isEnabled()) return

    // Waits for the first duration value; a null value means nothing is reported.
    service.durationFlow.first()?.let {
        val reporter: ReporterApi = service.reporter
        reporter.report(
            event = AnalyticsEvent.INITIAL_AMOUNT,
            properties = AmountValue(it.toDouble())
        )
    }
}
