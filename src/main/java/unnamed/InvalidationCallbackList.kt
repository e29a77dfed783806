/*
 * Tracks invalidation callbacks for the service; when a client dies, it removes that client's name
 * using the integer cookie it was registered with.
 */
package unnamed

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(@JvmField val service: MultiInstanceInvalidationService?) :
    RemoteCallbackList<InvalidationCallback>() {
    override fun onCallbackDied(callback: InvalidationCallback, cookie: Any) {
        service!!.clientNames.remove(cookie as Int)
    }

}
