package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityHolder {

    val stateLock = ReentrantReadWriteLock(true)

    var currentIdentity: Identity = Identity(null, null)

    val listenersLock = Any()

    val listeners = mutableSetOf<(Identity) -> Unit>()

    /**
     * The read and the write take the lock separately, so the previous value may already be stale.
     */
    fun setIdentity(identity: Identity) {
        val previous = stateLock.read { currentIdentity }
        stateLock.write {
            currentIdentity = identity
        }
        if (identity != previous) {
            // Listeners are copied under the lock and called outside it.
            synchronized(listenersLock) {
                listeners.toSet()
            }.forEach { it(identity) }
        }
    }

}
