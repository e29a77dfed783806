/*
 * Holds chat history messages, an unread flag and the last read message ID, with a compact string
 * form.
 */
package unnamed

data class HistoryState(
    val messages: List<HistoryMessage> = emptyList(),
    val hasUnread: Boolean = false,
    val lastReadMsgId: Long = 0
) {

    /**
     * Prints at most two messages. For example, messages [a, b, c] print as messages="a"..."c", a
     * single message prints unquoted, and an empty list prints "empty".
     */
    override fun toString(): String = buildString {
        append("HistoryState{")
        append("messages=")
        if (messages.isEmpty()) {
            append("\"empty\"")
        } else if (messages.size == 1) {
            append(messages[0])
        } else {
            append('\"').append(messages.first()).append('\"')
            append("...")
            append('\"').append(messages.last()).append('\"')
        }
        append(", unread=").append(hasUnread)
        append(", read=").append(lastReadMsgId)
        append('}')
    }

    companion object
}
