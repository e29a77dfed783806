/*
 * Reads the Google Analytics client and tracking ids from a tracker, fetches the Firebase app
 * instance id, sends them to the backend as a "ga" event, then saves them to preferences.
 * sendGaEvent can also be called directly when the ids are already known.
 */
package unnamed

import android.content.Context

import com.api.feature.analytics.reporters.ReporterApi
import com.base.core.backend.modelsOurSideRequest.events.EventGoogleAnalyticRequest
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import kotlinx.coroutines.flow.update
import unnamed.R.xml as GaConstants

class GaEventReporter(
    private val reporter: ReporterApi,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val googleClientIdUseCase: LastGoogleClientIdPreference,
    private val firebaseAppInstanceIdUseCase: LastFirebaseInstanceIdPreference,
) {

    suspend fun reportGaClientIds(context: Context) {
        val tracker: Tracker =
            GoogleAnalytics.getInstance(context).newTracker(GaConstants.global_tracker)
        val trackerLookup =
            TrackerLookup(this, tracker)
        // A missing tracker value becomes an empty string, so the event is still sent, with blank
        // ids.
        val r = GaClientIds(
            trackerLookup("&cid") ?: "",
            trackerLookup("&tid") ?: "",
        )
        val aI = firebaseAnalyticsManager.fetchAppInstanceId(context)
        sendGaEvent(r, aI)
    }

    suspend fun sendGaEvent(
        gaClientIds: GaClientIds,
        value: String
    ) {
        val body = EventGoogleAnalyticRequest(
            gaClientIds.trackingId,
            gaClientIds.clientId,
            value
        ).toJson()
        reporter.sendEvent("ga", body)

        //save
        googleClientIdUseCase.update(
            ClientIdBlock(
                gaClientIds
            )
        )
        firebaseAppInstanceIdUseCase.update(
            FirebaseAppInstanceBlock(
                value
            )
        )
    }
}
