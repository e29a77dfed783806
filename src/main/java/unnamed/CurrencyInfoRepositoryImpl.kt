/*
 * Serves currency data. getCurrency filters the full currency list by code, and getCurrencyInfo
 * sends a request through the concrete data source's requests API and maps the reply to deal
 * limits. Errors from either call are returned unchanged.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.currency.models.CommonCurrencyInfo
import com.welmefen.core.backend.modelsRequest.GetCurrencyInfoRequest
import com.welmefen.core.backend.modelsResponse.CurrencyInfo

class CurrencyInfoRepositoryImpl(
    val currencyDataSource: CurrencyDataSource,
    safeRequestsApi: SafeRequestsApi
) : CurrencyRepository(currencyDataSource, safeRequestsApi) {

    /** The offered currency whose code is [currenciesType] (any case), from [getAllCurrencies]; an unknown code is an error. */
    override suspend fun getCurrency(currenciesType: String): CommonResult<*> =
        when (val all = getAllCurrencies()) {
            is ResultOk -> all.result.currency.firstOrNull { it.code.equals(currenciesType, ignoreCase = true) }
                ?.let { ResultOk(it) }
                ?: ResultError(CommonError.OtherError())
            is ResultError -> all
        }

    override suspend fun getCurrencyInfo(currency: String): CommonResult<CommonCurrencyInfo> {
        // The cast only succeeds for CurrencyDataSourceImpl; any other data source throws
        // ClassCastException here.
        val dataSource = currencyDataSource as CurrencyDataSourceImpl
        val request = GetCurrencyInfoRequest(currency)
        val result = dataSource.requestsApi.sendRequest(
            "sendMessage",
            dataSource.connectionProvider.current().target(),
            request,
            null,
            "currency",
            null,
        )
        return when (result) {
            is ResultOk -> {
                // The success payload is assumed to be a CurrencyInfo, and any other type throws
                // here.
                val currencyInfo = result.result as CurrencyInfo
                // A reply without a message gives both minDealAmount and maxDealAmount as 0.
                ResultOk(
                    result = CommonCurrencyInfo(
                        minDealAmount = currencyInfo.message?.minDealAmount ?: 0L,
                        maxDealAmount = currencyInfo.message?.maxDealAmount ?: 0L
                    )
                )
            }

            is ResultError -> result
        }
    }
}
