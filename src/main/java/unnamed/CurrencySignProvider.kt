package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrency

/**
 * The currency of the account in use: its code (e.g. "USD") and its sign (e.g. "$").
 */
interface CurrencySignProvider {
    /** The currency code of the current account; with isDemoAccount, of the real account. */
    suspend fun getCurrencyCode(isDemoAccount: Boolean = false): String

    /** The currency sign of the current account. */
    suspend fun getCurrencySymbol(): String

    /** The currency of [code] from the config's and the platform's lists (a zero-id USD entry when unknown). */
    fun findCurrency(code: String): CommonCurrency
}
