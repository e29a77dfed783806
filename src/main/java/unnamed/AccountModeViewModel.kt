package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

class AccountModeViewModel(
    @JvmField val appDataRepository: TokenUseCoordinator,
    clearGlobalClearStateListener: ClearGlobalClearStateListener,
    @JvmField val accountModeSelectionUseCase: AccountModeSelectionUseCase
) : TradingHistoryState(clearGlobalClearStateListener) {

    @JvmField
    val _accountModeState = FlowFactory.mutableStateFlow(0)

    @JvmField
    val accountModeState = _accountModeState.asStateFlow()

    @JvmField
    val accountModeSelected = AppDataStore.mutableSharedFlow<AccountMode>(0, null, 7)

    @JvmField
    val selectedModeFlow = FlowMapper(accountModeSelectionUseCase.selectedMode, 19)

    /**
     * Starts a load in the view model scope, then wires the merged updates into AppScope, so that
     * collection outlives this view model and is re-added on every call.
     */
    override fun onStart() {
        CoroutineLauncher.launch(
            ScopeProvider.scopeOf(this), null, null,
            AccountModeLoadLambda(this, null), 3
        )
        val flows = arrayOfNulls<Flow<*>>(3)
        flows[0] = this.accountModeSelected
        // Whether the real account is in use: a state flow, so already distinct until changed
        flows[1] = appDataRepository.isEnabled
        flows[2] = accountModeSelectionUseCase.selectedMode
        // Merged emits from all three sources in arrival order with no pairing; the update lambda
        // sees each value separately.
        val merged = kotlinx.coroutines.flow.merge(*flows.requireNoNulls())
        merged.onEach(AccountModeUpdateLambda(this, null)).launchIn(AppScope)
    }
}
