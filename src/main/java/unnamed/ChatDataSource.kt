/*
 * Adds no behavior of its own: it is a concrete AbstractChatSocketHandler that passes its eight
 * repository and socket dependencies straight to the base constructor, in the same order.
 */
package unnamed

class ChatDataSource(
    chatStateRepository: ChatStateRepository,
    profileRepository: ProfileRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    typingRepository: InsightStore,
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
