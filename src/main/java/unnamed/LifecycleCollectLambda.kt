/*
 * Collects a result flow under a lifecycle. The field named flow holds the LifecycleOwner and
 * coroutineScope holds the Flow; both go to CoroutineRunner2.repeatOnLifecycle with a
 * CollectBlock.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda(private val flow: LifecycleOwner, private val collector: LifecycleState, private val coroutineScope: Flow<CommonResult>, private val source: DuoAuthBaseFragment) {
    suspend operator fun invoke() {
        CoroutineRunner2.repeatOnLifecycle(flow, collector, CollectBlock(coroutineScope, null, source))
    }
}
