package unnamed

/**
 * The support chat's message history as far as loaded: the timestamps of the messages held,
 * when it last changed ([state]) and whether a message came in that the user has not read.
 */
class HistoryRepository {

    /** When the history last changed, in the timestamps of its messages. */
    data class State(val updatedAt: Long = 0L, val messageCount: Int = 0)

    private val timestamps = sortedSetOf<Long>()

    var state: State = State()
        private set

    var hasUnread: Boolean = false

    @Synchronized
    fun hasMessage(timestamp: Long): Boolean = timestamp in timestamps

    /** Adds the message sent at [timestamp]. */
    @Synchronized
    fun addMessage(timestamp: Long) {
        timestamps.add(timestamp)
        state = State(updatedAt = maxOf(state.updatedAt, timestamp), messageCount = timestamps.size)
    }

    @Synchronized
    fun clear() {
        timestamps.clear()
        state = State()
        hasUnread = false
    }
}
