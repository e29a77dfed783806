package unnamed

import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.currency.models.CommonCurrencyRates

class CurrencyConverter(
    currencyRepository: CurrencyRepository
) : CurrencyConverterApi {
    private var cachedRates: CommonCurrencyRates? = null
    private val repository: CurrencyRepository = currencyRepository

    /**
     * Сконвертировать [from] -> [to].
     *
     * [amount] — сумма в валюте [from].
     */
    suspend fun convert(from: String, amount: Double, to: String): Double? {
        val rates = cachedRates
        // Rates are cached once fetched; a failed fetch uses the default rates for this call only,
        // so later calls retry the repository.
        val freshRates = if (rates == null) {
            val result = repository.fetchRates { CurrencyRatesFetchContinuation(repository)() }
            result.getOkOrNull()
                ?.also { cachedRates = it }
                ?: CommonCurrencyRates(emptyMap<String, Double>())
        } else rates

        val r = freshRates
        val rateFrom = r.getRate(from) ?: return null
        val rateTo = r.getRate(to) ?: return null

        // The rates act as units per base currency, so amount 10, rateFrom 2 and rateTo 3 gives 15
        // before rounding.
        return AmountUtils.round(amount * rateTo / rateFrom)
    }
}

/** The currency converter under the name the first-deposit tracker takes it by (ModuleFactory 0 reads ServiceFactory 2's CurrencyConverter as it). */
typealias ConvertCurrencyUseCase = CurrencyConverter
