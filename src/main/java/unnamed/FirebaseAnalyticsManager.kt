package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs analytics events to Firebase Analytics, each property as a string parameter. */
class FirebaseAnalyticsManager(private val context: Context) {

    fun sendEvent(name: String, vararg data: FirebaseProperty) {
        val params = Bundle()
        // A property without a name cannot be a parameter and is left out.
        for (property in data) property.name?.let { params.putString(it, property.value) }
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
