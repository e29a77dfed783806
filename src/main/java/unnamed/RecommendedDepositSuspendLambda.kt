/*
 * Builds a suspend block that, once launched, passes the deposit service an `ActivationEvent`
 * carrying its scope and the payload.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun recommendedDepositBlock(
    depositService: DepositService,
    activationPayload: ActivationPayload
): suspend CoroutineScope.() -> Unit = {
    depositService.execute(
        ActivationEvent(13, this, activationPayload)
    )
}
