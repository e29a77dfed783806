/*
 * Exposes support title and body flows, read from knowledge-base values, alongside its app-data,
 * URL, callback and reporting dependencies.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.map

class SupportViewModel(
    val appData: TokenUseCoordinator,
    val urlsProvider: UrlsProvider,
    knowledgeBaseValuesUseCaseApi: KnowledgeBaseValuesUseCaseApi,
    val supportCallbacks: SupportCallbacks,
    val reporter: ReporterApi,
) : BaseViewModel() {

    private val supportTitle = knowledgeBaseValuesUseCaseApi.supportLentaTitle

    private val supportBody = knowledgeBaseValuesUseCaseApi.supportLentaBody

    /**
     * Each null emission passes through orEmpty, so collectors get an empty value instead of null.
     */
    val title = supportTitle.map { it.orEmpty() }

    val body = supportBody.map { it.orEmpty() }
}
