/*
 * Wraps the Firebase Analytics app instance id lookup in a suspending call, returning an empty
 * string instead of failing when the awaited id is null.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await

class FirebaseInstanceIdProvider(
    val subIdProvider: SubIdProvider
) : InstanceIdSource {
    val idState: IdState = IdStates.create(IdStateSeed.DEFAULT)

    /**
     * Suspends until the Firebase task finishes; only NullPointerException is caught, so any other
     * task failure reaches the caller.
     */
    suspend fun fetchAppInstanceId(context: Context): String {
        return try {
            val task = FirebaseAnalytics.getInstance(context).appInstanceId
            task.await()!! // Call the Firebase API
        } catch (e: NullPointerException) {
            "" // Gracefully catching NullPointerException when `.await()` returns null
        }
    }
}
