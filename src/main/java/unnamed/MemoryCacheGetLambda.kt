/*
 * Suspends collecting the cache flow into a QuestionsListUpdater built from the caller's scope and
 * owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MemoryCacheGetLambda(
    private val cache: Flow<Any?>,
    private val owner: QuestionsFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        cache.collect(QuestionsListUpdater(scope, owner, 1))
    }

}
