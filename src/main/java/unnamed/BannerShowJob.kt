/*
 * Runs banner setup tied to a lifecycle: run suspends inside repeatOnLifecycle and, each time the
 * owner reaches lifecycleState, builds a BannerParams from the stored config flow, container,
 * params and animated flag, with dimAmount as the lifecycle event listener.
 */
package unnamed

import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class BannerShowJob(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleState: LifecycleState,
    private val bannerConfig: Flow<BannerConfig>,
    private val animated: Boolean,
    private val dimAmount: TradingRobotFragment,
    private val parentContainer: ViewGroup,
    private val params: Int?
) {

    suspend fun run() {
        repeatOnLifecycle(lifecycleOwner, lifecycleState) {
            BannerParams(
                config = bannerConfig,
                parentContainer = parentContainer,
                stateCarrier = params,
                animate = animated,
                lifecycleEventListener = dimAmount
            )
        }
    }
}
