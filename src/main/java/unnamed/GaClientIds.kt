package unnamed

import com.google.android.gms.analytics.Tracker

/** The Google Analytics ids GaEventReporter reports: the client id ("&cid") and the tracking id ("&tid"). */
data class GaClientIds(val clientId: String, val trackingId: String)

/** Reads one of [tracker]'s parameters by its key for [owner]'s report; null when it is not set. */
class TrackerLookup(val owner: GaEventReporter, val tracker: Tracker) : (String) -> String? {
    override fun invoke(key: String): String? = tracker.get(key)
}

/** The last Google client id preference's update: the reported ids' client id replaces it. */
class ClientIdBlock(val gaClientIds: GaClientIds) : (String) -> String {
    override fun invoke(current: String): String = gaClientIds.clientId
}

/** The last Firebase instance id preference's update: the reported instance id replaces it. */
class FirebaseAppInstanceBlock(val value: String) : (String) -> String {
    override fun invoke(current: String): String = value
}
