package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.map

class SupportViewModel(
    private val appData: TokenUseCoordinator,
    private val urlsProvider: UrlsProvider,
    knowledgeBaseValuesUseCaseApi: KnowledgeBaseValuesUseCaseApi,
    private val supportCallbacks: SupportCallbacks,
    private val reporter: ReporterApi,
) : BaseViewModel() {

    private val supportTitle = knowledgeBaseValuesUseCaseApi.supportLentaTitle

    private val supportBody = knowledgeBaseValuesUseCaseApi.supportLentaBody

    /**
     * A missing title or body becomes an empty string, so observers never receive null.
     */
    val title = supportTitle.map { it.orEmpty() }

    val body = supportBody.map { it.orEmpty() }
}
