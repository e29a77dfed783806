package unnamed

import android.content.Context
import java.io.InputStreamReader
import com.google.gson.stream.JsonReader
import com.google.gson.internal.Streams

class PointsHistoryLoader(
    private val context: Context
) {
    private var cachedPoints: List<Float>? = null

    /**
     * Parses the raw JSON array once and caches the result; later calls return the cached list.
     * The resource stream is closed once parsing completes.
     */
    fun loadPointsHistory(): List<Float> {
        // Return cached data if available
        cachedPoints?.let { return it }

        // Load and parse JSON from raw resources
        val stream = context.resources
            .openRawResource(R.raw.points_history)
        val jsonArray = JsonReader(InputStreamReader(stream)).use { Streams.parse(it) }.asJsonArray
        cachedPoints = jsonArray.map { it.asFloat }

        return cachedPoints!!
    }
}
