/*
 * Defines a chat view model whose whole behaviour comes from AbstractChatSocketHandler, with no
 * members of its own.
 */
package unnamed

/**
 * Each constructor argument is handed unchanged, in the same order, to the superclass constructor.
 */
class ChatViewModel2(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler: SocketHandler,
    agentRepository: AgentRepository
) : AbstractChatSocketHandler(
    chatStateRepository,
    profileRepository,
    historyRepository,
    paginationRepository,
    typingRepository,
    messageTransmitter,
    handler,
    agentRepository
)
