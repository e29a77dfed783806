/*
 * Suspends until the Firebase messaging token arrives, turning any failure into an empty string.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FcmTokenProvider {
    suspend fun fetchToken(): String = runCatching {
        // Only the instance lookup holds the lock; the token await runs after it is released.
        synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }.token.await()
    }.getOrNull() ?: ""
}
