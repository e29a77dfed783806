package unnamed

/** A message of the support chat written by an agent: the message and the id of its agent. */
data class AgentMessage(
    val message: HistoryMessage,
    val agentId: String,
) {
    val text: String get() = message.data
}
