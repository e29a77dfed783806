package unnamed

import kotlinx.coroutines.flow.map

class TradingRealAmountPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Any>(preferencesRepository) {

    /**
     * Stored under a fixed key; renaming it loses previously saved values.
     */
    val realAmountKey = PreferenceKeys.create<Any>(
        "trading_options_real_amount"
    )

    override val key: PreferenceKey<Any> get() = realAmountKey

    /** The real account's stored start amount (null while none is stored), and its changes. */
    val amount: kotlinx.coroutines.flow.Flow<Long?> = flow().map { (it as? Number)?.toLong() }

    fun amountFlow(): kotlinx.coroutines.flow.Flow<Long?> = amount

    /** Stores the request's amount as the real account's start amount. */
    suspend fun execute(request: RealAmountRequest) {
        save(request.amount)
    }

}

/** A start amount to store for the real account. */
data class RealAmountRequest(val amount: Long)
