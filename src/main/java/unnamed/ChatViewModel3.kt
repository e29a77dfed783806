/*
 * Exposes the chat socket handling of AbstractChatSocketHandler as a concrete class with no
 * behavior of its own: all eight constructor arguments are handed unchanged to the base
 * constructor under the same names.
 */
package unnamed

class ChatViewModel3(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler: PushDispatcher,
    agentRepository: AgentRepository,
) : AbstractChatSocketHandler(
    chatStateRepository = chatStateRepository,
    profileRepository = profileRepository,
    historyRepository = historyRepository,
    paginationRepository = paginationRepository,
    typingRepository = typingRepository,
    messageTransmitter = messageTransmitter,
    handler = handler,
    agentRepository = agentRepository,
)
