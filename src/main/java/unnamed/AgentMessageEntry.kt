/*
 * Chat list entry carrying an agent message, its position and a last-message flag.
 */
package unnamed

data class AgentMessageEntry(
    val message: AgentMessage,
    override val position: MessagePosition,
    val isLastMessage: Boolean
) : ChatListEntry()
