/*
 * A contract for a message history with an unread flag. Removal keys messages by String, while the
 * other lookups use Long.
 */
package unnamed

interface HistoryStore {
    fun removeMessage(msgId: String)

    fun markAsRead(msgId: Long)

    fun setHasUnread(hasUnread: Boolean)

    fun addMessage(message: HistoryMessage)

    fun hasMessage(msgId: Long): Boolean

    fun clear()

    val state: HistoryState
    val messages: ViewState
}
