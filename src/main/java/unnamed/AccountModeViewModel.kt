package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job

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
     * The trading history screen's tabs, one a page: the tab's title and the account whose closed
     * trades the page lists (the page at a position reads the history source of the same position,
     * HistoryViewModel.historySources: the demo account's, then the real one's).
     */
    val tabs: List<Pair<Int, AccountMode>> = listOf(
        R.string.history_trades_tittle_demo to AccountMode.DEMO,
        R.string.history_trades_tittle_real to AccountMode.REAL,
    )

    /** A new list of tabs for the screen (its pages built anew); the two accounts' tabs don't change. */
    val tabs2 = MutableSharedFlow<List<Pair<Int, AccountMode>>>()

    /** A page added or removed (Event.Add, Event.Remove); none while the tabs don't change. */
    val pages = MutableSharedFlow<Event>()

    private var updatesJob: Job? = null

    /** The trading history screen's first view: the view model's load, once. */
    fun loadInitialData() = loadDataOnce()

    /** The first load ([loadInitialData]): the selected mode and its updates, as [onStart] does. */
    override fun loadData() = onStart()

    /**
     * Starts a load in the view model scope, then wires the merged updates into the view model
     * scope, replacing any collection started by an earlier call.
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
        updatesJob?.cancel()
        updatesJob = merged.onEach(AccountModeUpdateLambda(this, null)).launchIn(ScopeProvider.scopeOf(this))
    }
}
