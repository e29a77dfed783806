/*
 * Each task is wrapped so that, when it finishes or throws, it hands the next queued task to the
 * delegate; actionsPending holds the task handed over last.
 */
package unnamed

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time, in order, on the delegate executor.
class SerialExecutor(private val delegatedExecutor: ModeExecutor) : Executor {
    private val actions = ArrayDeque<Runnable>()
    private var actionsPending: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            actions.add(
                Runnable {
                    try {
                        command.run()
                    } finally {
                        runNextLocked()
                    }
                },
            )

            // A new task starts the chain only when nothing is pending, because after the last
            // task runNextLocked polls null and clears actionsPending.
            if (actionsPending == null) {
                runNextLocked()
            }
        }
    }

    fun runNextLocked() {
        synchronized(lock) {
            actionsPending = actions.poll()

            actionsPending?.let {
                delegatedExecutor.execute(it)
            }
        }
    }
}
