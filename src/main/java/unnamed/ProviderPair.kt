package unnamed

import android.content.Context
import android.util.Log

/**
 * The attribution tracker (its SDK is not served, so it keeps the requests of this run and logs
 * them; nothing leaves the device). [context] is the application, once [init] has run.
 */
class ProviderPair private constructor() {
    @Volatile
    var context: Context? = null
        private set

    private val requests = ArrayList<TrackRequest>()

    val tracked: List<TrackRequest> get() = synchronized(requests) { ArrayList(requests) }

    fun track(request: TrackRequest) {
        synchronized(requests) { requests.add(request) }
        Log.d(TAG, "${request.type}: ${request.properties.name}")
    }

    companion object {
        private const val TAG = "ProviderPair"
        private val INSTANCE = ProviderPair()

        @JvmStatic
        fun instance(): ProviderPair = INSTANCE

        @JvmStatic
        fun init(context: Context) {
            INSTANCE.context = context.applicationContext
        }
    }
}
