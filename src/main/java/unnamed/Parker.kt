/*
 * Unparks the given thread, or parks the calling thread for id nanoseconds (id must be
 * non-negative).
 */
package unnamed

import java.util.concurrent.locks.LockSupport

object Parker : ParkSupport<Thread> {
    override fun onValue(token: Thread) {
        LockSupport.unpark(token)
    }

    override fun onId(id: Long) {
        require(id >= 0)
        LockSupport.parkNanos(id)
    }
}
