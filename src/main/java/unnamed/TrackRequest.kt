package unnamed

import android.content.Context

/** One event for the attribution tracker. */
data class TrackRequest(val properties: TrackEventProperties, val context: Context?, val type: TrackEventType)
