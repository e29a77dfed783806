/*
 * Builds a RecommendedDepositSuspendLambda from the request and payload, with null between them,
 * and passes it to repeatOnLifecycle with the controller and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle

suspend fun LaunchScope.activateAccount(
    activationController: LifecycleSource,
    contextHolder: LifecycleState,
    request: ActivationRequest,
    payload: ActivationPayload
) =  repeatOnLifecycle(activationController,contextHolder, RecommendedDepositSuspendLambda(request,null,payload))
