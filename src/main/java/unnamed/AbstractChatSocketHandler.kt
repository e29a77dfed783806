package unnamed

/**
 * The base the support chat's socket handlers (ChatSocketHandler, ChatDataSource, ChatViewModel2,
 * 3, 4 and 6) hand their eight collaborators to, in this order. The handlers pass the typing store
 * and the message handler under different types, so those two are kept as they come.
 */
abstract class AbstractChatSocketHandler(
    val chatStateRepository: ChatStateRepository,
    val profileRepository: ProfileRepository,
    val historyRepository: HistoryRepository,
    val paginationRepository: PaginationRepository,
    val typingRepository: Any,
    val messageTransmitter: MessageTransmitter,
    val handler: Any,
    val agentRepository: AgentRepository,
)

/** The base under the name ChatInteractor extends it by. */
typealias BaseChatInteractor = AbstractChatSocketHandler
