/*
 * Wraps a history message as a message entry with a constructor-supplied position.
 */
package unnamed

data class ClientMessageEntry(val message: HistoryMessage,
                              private val position: MessagePosition): MessageEntry() {
    override fun getPosition(): MessagePosition {
        return (position)
    }
}
