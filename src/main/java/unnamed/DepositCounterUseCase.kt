package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Counts the deposits the user has made from the app (kept in the preferences). */
class DepositCounterUseCase(private val preferencesRepository: PreferencesRepository) {

    private val key: PreferenceKey<Int?> = PreferenceKeys.create(KEY)

    /** The number of deposits, and its changes. */
    fun counterFlow(): Flow<Int> =
        preferencesRepository.readOrDefault(key, 0).map { (it as? Int) ?: 0 }

    /** Whether the user has made at least one deposit. */
    suspend fun isAlreadyTopUped(): Boolean = counterFlow().first() > 0

    /** Counts one more deposit. */
    suspend fun add() {
        preferencesRepository.update(key) { it?.plus(1) ?: 1 }
    }

    private val amountKey: PreferenceKey<Double?> = PreferenceKeys.create(AMOUNT_KEY)

    /** Carries out [action] on the stored deposit data. */
    suspend operator fun invoke(action: DepositCounterAction) {
        when (action) {
            // A null amount removes the stored one.
            is DepositCounterAction.UpdateDepositAmount -> preferencesRepository.update(amountKey) { action.amount }
        }
    }

    private companion object {
        const val KEY = "deposit_counter"
        const val AMOUNT_KEY = "last_deposit_amount"
    }
}

/** What [DepositCounterUseCase] is asked to do. */
sealed class DepositCounterAction {
    /** Stores [amount] as the user's last deposit amount (null: none). */
    data class UpdateDepositAmount(val amount: Double?) : DepositCounterAction()
}
