package unnamed

/**
 * Loads the deal limits (the smallest and largest bet) of the signed-in user's two account
 * currencies: the demo account's and the real account's ([CurrencyInfoLoader] keeps them in the
 * app data). True when both loaded.
 */
class GetBetMinMaxValuesUseCase(
    private val appData: AppDataRepository,
    private val currencyInfoLoader: CurrencyInfoLoader,
) {
    suspend operator fun invoke(): Boolean {
        val demoLimits = currencyInfoLoader.fetchUserCurrencyInfo()
        val realCurrency = appData.sessionFlow.value?.currencyCode ?: return false
        val realLimits = currencyInfoLoader.fetchCurrencyInfo(realCurrency)
        return demoLimits != null && realLimits != null
    }
}
