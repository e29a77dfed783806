package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WinCounterViewModel(
    preferencesRepository: PreferencesRepository,
    private val appData: TokenUseCoordinator,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val inAppReviewLocalExperiment: InAppReviewLocalExperiment,
): PreferenceUseCase<Any>(preferencesRepository), PreferenceDefinition {

    private val gson = Gson()

    /**
     * A fresh counter: zero wins and no dialog decision yet.
     */
    private val initialState: String = gson.toJson(
        WinCounterState(
            count = 0,
            dialogShown = null,
        )
    )

    override val key: PreferenceKey<Any> = PreferenceKeyFactory
        .create("IN_APP_DIALOG_WIN_COUNTER")

    override fun getStateJson(): String = initialState

    suspend fun recordWinIfEligible(isWithinLimit: Boolean) {
        if (!inAppReviewLocalExperiment.isEnabled) return

        val accountMode = accountModeSelectionUseCase.accountModeFlow().first()
        val isActive = appData.isEnabled.value

        // Counts only when the account mode matches the active state: DEMO when inactive, REAL
        // when active; any other pairing leaves the counter unchanged.
        if ((!isActive && accountMode != AccountMode.DEMO)
            || (isActive && accountMode != AccountMode.REAL)) return

        val state = gson.fromJson(winCounterFlow().first(), WinCounterState::class.java)

        // The previous dialogShown value is replaced by isWithinLimit, not kept.
        val updatedState = WinCounterState(
            count = state.count + 1,
            dialogShown = isWithinLimit,
        )

        dispatch(SaveCounterAction(gson.toJson(updatedState)))
    }

    private val shouldShowDialogToUserFlow = winCounterFlow().map { json ->
        val state = gson.fromJson(json, WinCounterState::class.java)

        // True only for the first recorded win that has not yet shown the dialog; a count of 2 or
        // more never qualifies.
        return@map (state.count == 1 && state.dialogShown != true)
    }

    suspend fun shouldShowDialogToUser(canShowDialog: Boolean): Boolean {
        val state = gson.fromJson(winCounterFlow().first(), WinCounterState::class.java)

        val shouldShow = state.count == 1 && canShowDialog && state.dialogShown != true
        if (shouldShow) {
            // The dialog is shown only once: mark it as shown and reset the win count
            val closedDialogState = WinCounterState(
                count = 0,
                dialogShown = true,
            )

            // After this reset the stored state has count 0 and dialogShown true, so later checks
            // return false once the reset is saved.
            dispatch(ResetCounterAction(gson.toJson(closedDialogState)))
        }

        return shouldShow
    }
}

/**
 * The in-app review's win counter under the names the robot (RobotTrading: a win counted when a
 * run ends in profit) and the review dialog's dependencies (ActivityContext) inject it by.
 */
typealias WinCounterForAppReview = WinCounterViewModel
typealias WinCounterForAppReviewImpl = WinCounterViewModel
typealias WinCounterProvider = WinCounterViewModel
