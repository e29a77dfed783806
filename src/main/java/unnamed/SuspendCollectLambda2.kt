/*
 * Collects the result flow inside the given scope, handing each value to a CollectLambda built
 * with the fragment and 1; invoke suspends until the flow ends.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SuspendCollectLambda2(
    private val source: Flow<CommonResult>,
    private val options: SupportFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.collect(
            CollectLambda(scope, options, 1)
        )
    }
}
