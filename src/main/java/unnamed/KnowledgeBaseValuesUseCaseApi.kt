package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The knowledge base as last loaded (the read side of [KnowledgeBaseSyncApi], both implemented by
 * [KnowledgeBaseSync]): the support feed's popular questions ([supportLentaTitle], their titles
 * and links) and its question categories ([supportLentaBody]); empty until a load succeeds.
 */
interface KnowledgeBaseValuesUseCaseApi {
    val supportLentaTitle: Flow<List<*>?>
    val supportLentaBody: Flow<List<*>?>
}
