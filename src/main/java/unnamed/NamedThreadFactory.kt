/*
 * Creates threads whose name and setup depend on kind, reading argument as either a name string or
 * an executor holder.
 */
package unnamed

import java.util.concurrent.ThreadFactory

/** Thread factory shared by several call sites; [kind] selects how threads are named and set up. */
class NamedThreadFactory(val argument: Any, val kind: Int) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        when (kind) {
            0 -> {
                // For kinds 0 and 1, an argument that is not a String makes this cast throw
                // ClassCastException.
                val name = argument as String
                val thread = Thread(runnable, name)
                thread.priority = Thread.MAX_PRIORITY
                return thread
            }
            1 -> {
                val name = argument as String
                return Thread(runnable, "Repository-Thread-$name")
            }
            else -> {
                val holder = argument as ExecutorHolder
                // Each call takes the next value of the holder class's shared counter, so names
                // stay distinct across factories.
                val number = ExecutorHolder.counter.incrementAndGet()
                return Thread(holder.threadGroup, runnable, "NetworkThread-$number")
            }
        }
    }
}
