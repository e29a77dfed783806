package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.support.models.common.CommonKnowledgeBaseValues

/** The support section's server data: the knowledge base (popular questions and categories). */
interface SupportRepositoryApi {

    /**
     * The knowledge base for [category] ("activated" or "nonActivated" users); a failed request
     * is an error result.
     */
    suspend fun load(category: String): CommonResult<CommonKnowledgeBaseValues>
}

/** Loads the knowledge base from our server (GET /v2/knowledge?type=). */
class SupportHttpRepository(
    private val ourSideHttpService: OurSideHttpService,
    safeRequestsApi: RequestApi,
) : SupportRepositoryApi, RequestApi by safeRequestsApi {

    override suspend fun load(category: String): CommonResult<CommonKnowledgeBaseValues> =
        executeWrapped { ourSideHttpService.getKnowledgeBase(category).toCommonKnowledgeBaseValues() }
}
