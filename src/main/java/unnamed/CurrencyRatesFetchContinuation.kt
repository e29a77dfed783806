/*
 * Fetches rates via the repository's API, converting them with toCommonCurrencyRates.
 */
package unnamed

class CurrencyRatesFetchContinuation(private val repository: CurrencyRepository) {
    suspend operator fun invoke() = repository.currencyHolder.api.fetchRates().toCommonCurrencyRates()
}
