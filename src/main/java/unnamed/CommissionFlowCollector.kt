/*
 * Collects commission results until the flow ends and starts one job on legacyInvokeHandler for
 * each Ok value, which handles deal-enabled instruments with the binding; error results are
 * ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectCommissionFlow(
    flow: Flow<ApiResult<CommissionInstrumentsDto>>,
    binding: ShimmerItemBinding
) {
    flow.collect { result ->
        when (result) {
            is ApiResult.Ok -> legacyInvokeHandler.launch{
                handleDealEnabledInstruments(this@collectCommissionFlow, binding, result.value)
            }
            is ApiResult.Error -> Unit
        }
    }
}
