/*
 * Holds the SDK context, storage and the app's repositories in one object built through its
 * constructor, so they can be passed around together as read-only properties; typing state is held
 * as an InsightStore.
 */
package unnamed

class AppDependencies(
    val sdkContext: SdkContext,
    val storage: Storage,
    val agentRepository: AgentRepository,
    val chatStateRepository: ChatStateRepository,
    val historyRepository: HistoryRepository,
    val paginationRepository: PaginationRepository,
    val profileRepository: ProfileRepository,
    val sendMessageRepository: SendMessageRepository,
    val typingRepository: InsightStore,
    val uploadRepository: UploadRepository,
    val pendingRepository: PendingRepository,
    val contactFormRepository: ContactFormRepository,
)
