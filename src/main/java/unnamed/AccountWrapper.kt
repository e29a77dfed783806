package unnamed

import com.api.core.backend.domain.models.responseModels.AccountType

/**
 * One row of the account selection sheet: the [account], the user's real and demo currency codes
 * (the row shows the one of its account's type), and whether it is the account in use.
 */
data class AccountWrapper(
    val account: Account,
    val currencyCode: String,
    val demoCurrencyCode: String,
    val isSelected: Boolean,
) {
    /** An account of the user: its balance id, type, balance and currency. */
    data class Account(
        val id: Long,
        val accountType: AccountType,
        val balance: Double,
        val currencyCode: String,
    )
}
