package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The texts of the support feed's header: its title and body; null while none is set.
 */
interface KnowledgeBaseValuesUseCaseApi {
    val supportLentaTitle: Flow<String?>
    val supportLentaBody: Flow<String?>
}
