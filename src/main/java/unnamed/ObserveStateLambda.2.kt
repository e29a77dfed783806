/*
 * Builds a suspend block that calls runWithContext on the lifecycle owner with the given state and
 * a new IndicatorsRequestLambda.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

public fun observeStateLambda(
    context: LifecycleOwner,
    action: LifecycleState,
    flowClass: TradingAssets,
    event: BaseCaptchaFragment,
): suspend CoroutineScope.() -> Unit = {
    context.runWithContext(action,
        IndicatorsRequestLambda(flowClass, null, event))
}
