package unnamed

/**
 * Adds nothing of its own; every dependency goes straight to AbstractChatSocketHandler in the same order.
 */
class ChatViewModel5(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler: ChatHandler,
    agentRepository: AgentRepository
) : AbstractChatSocketHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository)
