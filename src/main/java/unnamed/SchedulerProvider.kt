package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the chat components run their work: blocking I/O, computation and the main thread. */
interface SchedulerProvider {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val computation: CoroutineDispatcher get() = Dispatchers.Default
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
