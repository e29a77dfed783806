/*
 * Suspends until the repository supplier's SUPPLIER_15 stream emits its first currency info, then
 * returns that info's maxDealAmount.
 */
package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo

class CurrencyRateLoader(
    private val repository: CoroutineOwner2
) {
    suspend operator fun invoke(): Double {
        val supplier = repository.supplier
        val result: CommonCurrencyInfo = supplier.SUPPLIER_15.awaitFirst()
        return result.maxDealAmount
    }
}
