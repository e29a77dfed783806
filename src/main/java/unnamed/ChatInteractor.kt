/*
 * Adds no members of its own and passes all eight collaborators, unchanged and in the same order,
 * to BaseChatInteractor.
 */
package unnamed

class ChatInteractor(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler: ChatHandler,
    agentRepository: AgentRepository
) : BaseChatInteractor(
    chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    messageTransmitter, handler, agentRepository
)
