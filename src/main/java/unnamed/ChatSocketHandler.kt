/*
 * Passes the chat socket's repositories, message transmitter, message handler and agent repository
 * into AbstractChatSocketHandler and adds no behaviour of its own.
 */
package unnamed

/**
 * Arguments are forwarded in the order the base constructor declares them.
 */
class ChatSocketHandler(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler : MessageHandler,
    agentRepository : AgentRepository,
) : AbstractChatSocketHandler(
    chatStateRepository,
    profileRepository,
    historyRepository,
    paginationRepository,
    typingRepository,
    messageTransmitter,
    handler,
    agentRepository,
)
