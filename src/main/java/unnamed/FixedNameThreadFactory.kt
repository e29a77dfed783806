/*
 * Creates threads that all get the same given name and daemon flag.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class FixedNameThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
