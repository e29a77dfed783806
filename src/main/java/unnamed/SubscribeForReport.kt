package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow and runs [action] for each value (the nickname presenter's lock actions); an
 * action that fails is reported through [reporter] and the next value is handled as before, so one
 * failed save does not end the subscription. Cancellation ends it.
 */
suspend fun <T> Flow<T>.subscribeForReport(reporter: ReporterApi, action: suspend (T) -> Unit) {
    collect { value ->
        try {
            action(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reporter.logError(e, "subscribeForReport")
        }
    }
}
