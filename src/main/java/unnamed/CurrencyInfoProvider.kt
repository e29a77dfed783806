/*
 * Resolves the currency code, sign and full currency record for the selected account mode, reading
 * current values of the repository's state flows and the first emission of the mode flow; every
 * lookup falls back to USD or "$" when nothing is found.
 */
package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrency
import kotlinx.coroutines.flow.first

class CurrencyInfoProvider(
    private val appDataRepository: AppDataRepository,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val realAccountIdUseCase: CurrentRealAccountPreference,
    currencyRepository: CurrencyRepository
) : CurrencySignProvider {


    override suspend fun getCurrencyCode(isDemoAccount: Boolean): String {
        val accounts = (appDataRepository.amountFlow.value)?.accounts.orEmpty()
        val currentMode = accountModeSelectionUseCase.accountModeFlow().first()
        // With no accounts, REAL mode or a demo request reads the profile's currencyCode; only
        // DEMO mode with a non-demo request reads demoCurrencyCode.
        return if (accounts.isEmpty()) {
            // Without accounts the currency comes from the user profile
            val user = appDataRepository.sessionFlow.value
            if (currentMode == AccountMode.REAL || isDemoAccount) {
                user?.currencyCode
            } else {
                user?.demoCurrencyCode
            }
        } else {
            // DEMO mode with a non-demo request takes totalLabel; otherwise the first account
            // matching REAL mode and the stored real account id supplies the currency, with USD if
            // none matches.
            if (currentMode == AccountMode.DEMO && !isDemoAccount) {
                appDataRepository.totalLabel.value
            } else {
                accounts.firstOrNull {
                    it.matchesModeSelection(
                        AccountMode.REAL,
                        realAccountIdUseCase.realAccountIdFlow().first()
                    )
                }?.currency
            }
        } ?: "usd".uppercase()
    }

    override suspend fun getCurrencySymbol(): String {
        val currentMode = accountModeSelectionUseCase.accountModeFlow().first()
        val user = appDataRepository.sessionFlow.value
        return if (currentMode == AccountMode.REAL) {
            user?.currencySign
        } else {
            user?.demoCurrencySign
        } ?: "$"
    }

    override fun findCurrency(code: String): CommonCurrency {
        val config = appDataRepository.configFlow.value?.currencies.orEmpty()
        // Config currencies are searched before the result list, so on a duplicate code the config
        // entry wins.
        val currencies = appDataRepository.resultFlow.value?.currency.orEmpty().let { list ->
            sequenceOf(config.asSequence(), list.asSequence()).flatten()
        }.firstOrNull { it.code == code }
        return currencies ?: CommonCurrency(0, "usd".uppercase(), "$", 0, 0)
    }
}
