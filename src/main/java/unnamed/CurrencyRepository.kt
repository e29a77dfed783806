package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import com.api.core.backend.repositories.currency.models.CommonCurrencyRates

/**
 * Inherits executeSafe and the rest of RequestApi by delegating to safeRequestsApi.
 */
abstract class CurrencyRepository(
    private val currencyDataSource: CurrencyDataSource,
    private val safeRequestsApi: RequestApi
) : RequestApi by safeRequestsApi {

    open suspend fun getAllCurrencies(): CommonResult<CommonCurrencies> =
        when (val result = executeSafe { currencyDataSource.getAllCurrencies() }) {
            is ResultOk -> {
                // A successful call with a null body is still reported as OtherError, so a
                // ResultOk from here always carries currencies.
                val currencies = result.result.body()
                if (currencies == null) {
                    ResultError(CommonError.OtherError())
                } else {
                    ResultOk(currencies)
                }
            }
            is ResultError -> result
        }

    /** The data source, as the rates fetch (CurrencyRatesFetchContinuation) reads its HTTP service. */
    val currencyHolder: CurrencyDataSource get() = currencyDataSource

    /** The currency rates [fetch] gets, or its failure as a typed error (CurrencyConverter's read). */
    suspend fun fetchRates(fetch: suspend () -> CommonCurrencyRates): CommonResult<CommonCurrencyRates> =
        executeSafe { fetch() }

    abstract suspend fun getCurrency(currenciesType: String): CommonResult<*>

    /** The deal limits of [currency] (CurrencyInfoLoader's read; CurrencyInfoRepositoryImpl asks the socket). */
    abstract suspend fun getCurrencyInfo(currency: String): CommonResult<CommonCurrencyInfo>
}
