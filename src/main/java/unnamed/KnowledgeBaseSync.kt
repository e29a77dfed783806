/*
 * Loads support knowledge-base content into two state flows, which start as empty lists, and
 * exposes them through supportLentaTitle and supportLentaBody. refreshIfEnabled checks the
 * experiment group first and, outside the control group, loads the "activated" or "nonActivated"
 * category. On success, the questions and the categories are written to their flows.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk

class KnowledgeBaseSync(
    supportRepositoryApi: SupportRepositoryApi,
    experimentsProviderApi: ExperimentsProvider
) : KnowledgeBaseSyncApi, KnowledgeBaseValuesUseCaseApi {

    val supportRepository: SupportRepositoryApi = supportRepositoryApi

    val experimentsProvider: ExperimentsProvider = experimentsProviderApi

    val knowledgeValues = FlowFactory.wrapNullable(EmptyLists.INSTANCE)
    val activationValues = FlowFactory.wrapNullable(EmptyLists.INSTANCE)
    val knowledgeHolder = ReadOnlyStateHolder(knowledgeValues)
    val activationHolder = ReadOnlyStateHolder(activationValues)

    /** The popular questions and the categories, as the support feed reads them. */
    override val supportLentaTitle get() = knowledgeValues
    override val supportLentaBody get() = activationValues

    suspend fun fetchAndStore(activated: Boolean) {
        val category = if (activated) "activated" else "nonActivated"
        val response = supportRepository.load(category)
        // Any other response leaves both flows at their previous values, which are the empty lists
        // if no load has succeeded yet.
        if (response is ResultOk) {
            val values = response.result
            activationValues.value = values.categories
            knowledgeValues.value = values.questions
        }
    }

    override suspend fun refreshIfEnabled(activated: Boolean) {
        // In the control group nothing is loaded, so readers keep seeing the earlier or empty
        // values.
        if (experimentsProvider.fetchKnowledgeGroup() == ExperimentGroup.CONTROL_GROUP) {
            return
        }
        fetchAndStore(activated)
    }
}
