package unnamed

/**
 * Selects the account the user picks on the account selection sheet: its mode becomes the selected
 * account mode, and a real account's balance id is stored as the current real account.
 */
class CaptchaUseCaseSuspend(
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val realAccountIdPreference: CurrentRealAccountPreference,
) {
    suspend operator fun invoke(account: AccountWrapper.Account) {
        if (account.accountType == com.api.core.backend.domain.models.responseModels.AccountType.REAL) {
            realAccountIdPreference.save(account.id)
            accountModeSelectionUseCase.select(AccountMode.REAL)
        } else {
            accountModeSelectionUseCase.select(AccountMode.DEMO)
        }
    }
}
