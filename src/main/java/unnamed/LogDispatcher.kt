package unnamed

import java.util.LinkedList
import java.util.concurrent.ExecutorService

class LogDispatcher(
    schedulers: SchedulerProvider
) {

    // Dedicated single-thread executor, so log messages are handled one at a time.
    private val executor: ExecutorService = schedulers.withNamePrefix("Logs")

    /**
     * Mutable list handed to ValueLiveData below, so both refer to the same list instance.
     */
    private var pendingMessages: LinkedList<BaseMessage> = LinkedList()

    private val pendingMessagesView = ValueLiveData(pendingMessages)

    fun log(message: BaseMessage) {
        val task = LogTask(
            logDispatcher = this,
            message = message,
        )
        // Returns at once; the message is handled later on the Logs executor thread.
        executor.execute(task)
    }
}
