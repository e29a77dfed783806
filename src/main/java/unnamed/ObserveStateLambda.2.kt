package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Nothing runs until the returned suspend lambda is invoked.
 */
public fun observeStateLambda(
    context: LifecycleOwner,
    action: LifecycleState,
    flowClass: TradingAssets,
    event: BaseCaptchaFragment,
): suspend iYYyD44vxD9RTQu54ZjXhpjG6i.() -> Unit = {
    context.runWithContext(action,
        IndicatorsRequestLambda(flowClass, null, event))
}
