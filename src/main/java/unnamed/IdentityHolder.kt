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
     * The read and the write happen under one write lock, so the previous value is the one replaced.
     */
    fun setIdentity(identity: Identity) {
        val previous = stateLock.write {
            val old = currentIdentity
            currentIdentity = identity
            old
        }
        if (identity != previous) {
            // Listeners are copied under the lock and called outside it.
            synchronized(listenersLock) {
                listeners.toSet()
            }.forEach { it(identity) }
        }
    }

}
