/*
 * Declares a chat socket handler with no behaviour of its own, passing six repositories, a message
 * transmitter and a push dispatcher unchanged to AbstractChatSocketHandler.
 */
package unnamed

internal class ChatViewModel4(
        chatStateRepository: ChatStateRepository,
        profileRepository: ProfileRepository,
        historyRepository: HistoryRepository,
        paginationRepository: PaginationRepository,
        typingRepository: TypingRepository,
        messageTransmitter: MessageTransmitter,
        handler: PushMessageDispatcher,
        agentRepository: AgentRepository,
) : AbstractChatSocketHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, messageTransmitter, handler, agentRepository)
