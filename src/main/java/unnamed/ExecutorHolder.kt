package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * What holds the executor background work is handed to (the chat's state stores' schedulers), and
 * the thread group NamedThreadFactory makes its network threads in ([counter] numbers them).
 */
interface ExecutorHolder {
    val executor: Executor

    val threadGroup: ThreadGroup? get() = Thread.currentThread().threadGroup

    companion object {
        /** Shared by all holders: the number of the last network thread made. */
        @JvmField
        val counter = AtomicInteger()
    }
}
