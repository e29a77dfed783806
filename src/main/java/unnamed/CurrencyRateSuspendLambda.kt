/*
 * Returns minDealAmount from the first value of the repository's currency info, cast to
 * CommonCurrencyInfo.
 */
package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo

class CurrencyRateSuspendLambda(
        val repository: CoroutineOwner2
)
{
     suspend fun invoke(): Double
    {
        val currencyInfo = repository.dataSource.currencyInfo
        return (currencyInfo.firstValue() as CommonCurrencyInfo).minDealAmount
    }
}
