/*
 * Passes its six repositories, message transmitter and message handler unchanged, in the same
 * order, to AbstractChatSocketHandler and adds no members of its own.
 */
package unnamed

internal class ChatViewModel6(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    handler: MessageHandler,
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
) {

}
