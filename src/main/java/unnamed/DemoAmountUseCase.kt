package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The demo account's start amount, kept in the app's preferences (the real account's is
 * [TradingRealAmountPreference]).
 */
class DemoAmountUseCase(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Any>(preferencesRepository) {

    /** Stored under a fixed key; renaming it loses previously saved values. */
    val demoAmountKey = PreferenceKeys.create<Any>("trading_options_demo_amount")

    override val key: PreferenceKey<Any> get() = demoAmountKey

    /** The stored start amount (null while none is stored), and its changes. */
    val amount: Flow<Long?> = flow().map { (it as? Number)?.toLong() }

    fun amountFlow(): Flow<Long?> = amount

    /** Stores the request's amount as the demo account's start amount. */
    suspend fun execute(request: DemoAmountRequest) {
        save(request.amount)
    }
}

/** A start amount to store for the demo account. */
data class DemoAmountRequest(val amount: Long)
