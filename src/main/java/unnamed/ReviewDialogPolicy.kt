/*
 * Decides when a review dialog may open by stepping a stored opening state through PENDING,
 * OPENING, DELAYED, OPENING_DELAYED and DONE. updateOpeningState reads the current state, picks at
 * most one next state and writes it inside a repository edit. A refusal at OPENING also stores the
 * current time as the close date, which isCooldownElapsed checks against a three-day wait.
 */
package unnamed

import kotlinx.coroutines.flow.first
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.update

class ReviewDialogPolicy(
    private val preferencesRepository: PreferencesRepository,
    private val closeDateProvider: CloseDateProvider
) : BasePolicy(preferencesRepository), PreferenceStateOwner {

    override val key: DialogStateKey = dialogStateKey(REVIEW_DIALOG_STATE_KEY)

    // True once the waiting period after the last close date has passed; false if no close date is stored.
    suspend fun isCooldownElapsed(): Boolean =
        closeDateProvider.closeDate().first()?.let {
            // Example: a close date at noon on day 10 plus 3 days gives noon on day 13, and the
            // check is true from that instant on.
            val c = Calendar.getInstance()
            c.timeInMillis = it
            c.add(Calendar.DAY_OF_MONTH, REVIEW_COOLDOWN_WAITING_DAY_COUNT)
            val updateDate = c.time
            val currentDate = Date(System.currentTimeMillis())
            currentDate >= updateDate
        } ?: false

    suspend fun isDelayed(): Boolean = state.first() == OpeningState.DELAYED

    suspend fun shouldShowDialog(): Boolean =
        state.first() == OpeningState.OPENING || state.first() == OpeningState.OPENING_DELAYED

    suspend fun updateOpeningState(isCooldown: Boolean?) {
        // A branch that yields null returns early, so no edit runs: DONE never changes, and
        // OPENING with a null flag stays as it is.
        runInTransaction(
            when (state.first()) {
                OpeningState.PENDING -> OpeningStateUpdate(OpeningState.OPENING)
                OpeningState.OPENING -> when (isCooldown) {
                    false -> {
                        // The close date is stored before the move to DELAYED, so the cooldown
                        // counts from this refusal.
                        closeDateProvider.update(CloseDateUpdate(System.currentTimeMillis()))
                        OpeningStateUpdate(OpeningState.DELAYED)
                    }
                    true -> OpeningStateUpdate(OpeningState.DONE)
                    null -> null
                }
                OpeningState.DELAYED -> {
                    // DELAYED stays put until the cooldown has passed, and also stays put while no
                    // close date is stored.
                    if (isCooldownElapsed()) {
                        OpeningStateUpdate(OpeningState.OPENING_DELAYED)
                    } else {
                        null
                    }
                }
                OpeningState.OPENING_DELAYED -> OpeningStateUpdate(OpeningState.DONE)
                OpeningState.DONE -> null
            } ?: return
        )
    }

    /**
     * Runs the transform inside the implementation's edit, with this policy passed as the owner.
     */
    override suspend fun runInTransaction(transform: suspend () -> Unit) =
        (preferencesRepository as PreferencesRepositoryImpl).edit(this) { transform() }
}

const val REVIEW_DIALOG_STATE_KEY = "review_dialog_opening_state"
private const val REVIEW_COOLDOWN_WAITING_DAY_COUNT = 3
