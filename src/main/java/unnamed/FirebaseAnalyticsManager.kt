package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await

/** Logs analytics events to Firebase Analytics, each property as a string parameter. */
class FirebaseAnalyticsManager(private val context: Context) {

    fun sendEvent(name: String, vararg data: FirebaseProperty) {
        val params = Bundle()
        // A property without a name cannot be a parameter and is left out.
        for (property in data) property.name?.let { params.putString(it, property.value) }
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    /**
     * Firebase's app instance id (the GA report sends it; FirebaseInstanceIdProvider, ServiceFactory
     * 26's class, is this manager under the name the first commit gives it there).
     */
    suspend fun fetchAppInstanceId(context: Context): String {
        return try {
            val task = FirebaseAnalytics.getInstance(context).appInstanceId
            // A null instance id makes the non-null assertion throw, so callers get an empty
            // string instead of an exception.
            task.await()!!
        } catch (e: NullPointerException) {
            ""
        }
    }
}
