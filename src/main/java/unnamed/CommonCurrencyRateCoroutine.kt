/*
 * Reads one CommonCurrencyInfo from the repository's stateB.refundFlow through ScopeProvider.first
 * and returns its maxDealAmount.
 */
package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo

public suspend fun CommonCurrencyRateCoroutine(repository: CoroutineOwner2): Double {
    val refundFlow: RefCountContainer<CommonCurrencyInfo> = repository.stateB.refundFlow
    val value: CommonCurrencyInfo = ScopeProvider.first(refundFlow)
    return value.maxDealAmount
}
