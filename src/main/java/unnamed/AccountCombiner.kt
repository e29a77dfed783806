package unnamed

import com.api.core.backend.domain.models.responseModels.AccountType

/**
 * Builds the account selection sheet's rows from the refreshed user, the selected account mode and
 * the stored current real account id: the demo account, then the real one; the row of the selected
 * mode is the one in use (for the real account, while no other real account id is stored).
 */
fun accountCombiner(): suspend (UserUpdatedEvent, AccountMode, Any?) -> List<AccountWrapper> =
    { event, mode, realAccountId ->
        val user = event.user
        val realSelected = mode == AccountMode.REAL &&
            (realAccountId == null || (realAccountId as? Number)?.toLong() == user.realBalanceId)
        listOf(
            AccountWrapper(
                AccountWrapper.Account(user.demoBalanceId, AccountType.DEMO, user.demoBalance, user.demoCurrencyCode),
                user.currencyCode,
                user.demoCurrencyCode,
                isSelected = mode == AccountMode.DEMO,
            ),
            AccountWrapper(
                AccountWrapper.Account(user.realBalanceId, AccountType.REAL, user.realBalance, user.currencyCode),
                user.currencyCode,
                user.demoCurrencyCode,
                isSelected = realSelected,
            ),
        )
    }
