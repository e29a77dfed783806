/*
 * Reads the duration for the given state and stores it under the preference key for the current
 * account mode, which is either demo or real.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun updateAccountMode(riskManagementUseCase: RiskManagementChangeUseCaseApi, state: String) {
	val profitLimitUseCase = riskManagementUseCase.profitLimitUseCase
	val duration = profitLimitUseCase.durationFor(state).toLong()
	val accountMode = profitLimitUseCase.accountModeSource.accountModeFlow.value
	val storage = profitLimitUseCase.durationStorage
	// Any other mode writes nothing. Demo and real use different keys and different editor
	// arguments.
	when (accountMode) {
		AccountMode.DEMO -> (storage.store as PreferenceStore).update(
			storage.demoDurationKey,
			DurationEditor(DurationUpdate(1, duration), 1)
		)
		AccountMode.REAL -> (storage.store as PreferenceStore).update(
			storage.realDurationKey,
			DurationEditor(DurationUpdate(2, duration), 3)
		)
		else -> {}
	}
}
