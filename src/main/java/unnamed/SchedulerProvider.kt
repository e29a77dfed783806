package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

/** Where the chat components run their work: blocking I/O, computation and the main thread. */
interface SchedulerProvider : ExecutorHolder {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val computation: CoroutineDispatcher get() = Dispatchers.Default
    val main: CoroutineDispatcher get() = Dispatchers.Main

    /** Background work of the chat's state stores runs on the I/O dispatcher's threads. */
    override val executor: Executor get() = io.asExecutor()
}

/** The schedulers under the name the chat's state stores and event stream take them. */
typealias TaskScheduler = SchedulerProvider
