package unnamed

/**
 * Loads the knowledge base (popular questions and categories) for the user's activation state,
 * unless the knowledge-base experiment puts the user in the control group. Implemented by
 * [KnowledgeBaseSync].
 */
interface KnowledgeBaseSyncApi {

    suspend fun refreshIfEnabled(activated: Boolean)

    /** Loads for [activated]; a null state (the user not loaded yet) loads nothing. */
    suspend operator fun invoke(activated: Boolean?) {
        if (activated != null) refreshIfEnabled(activated)
    }
}

/** The knowledge-base loader under the name the help centre gives it. */
typealias FetchKnowledgeBaseValuesUseCase = KnowledgeBaseSyncApi
