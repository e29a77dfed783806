package unnamed

/**
 * The recommended deposits of the config (recommended_deposit: currency code to amount), for the
 * currency the signed-in user's deposits are recommended in (else their real account's currency).
 */
class DepositValuesProviderImpl(private val appData: AppDataRepository) : DepositValuesProvider {

    /** The config's recommended amount in [currency] (a lower-case code), null when it has none. */
    fun getDecimalDigits(currency: String): Int? =
        appData.stateA.value?.recommendedDeposit?.get(currency.lowercase())

    override fun loadRecommendedDeposit(): Int? {
        val user = appData.sessionFlow.value ?: return null
        val currency = user.recommendedDepositCurrencyCode.ifEmpty { user.currencyCode }
        return getDecimalDigits(currency)
    }

    override fun fetchDepositValue(): Int? = loadRecommendedDeposit()
}
