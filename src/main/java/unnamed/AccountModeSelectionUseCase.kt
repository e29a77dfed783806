package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the account mode the user selected (demo until the user switches) and lets screens and
 * use cases observe it. The selection lives as long as the use case.
 */
open class AccountModeSelectionUseCase(initialMode: AccountMode = AccountMode.DEMO) {

    private val selection = MutableStateFlow(initialMode)

    /** The selected mode, current value and changes. */
    val accountMode: StateFlow<AccountMode> = selection.asStateFlow()

    val accountModeFlow: StateFlow<AccountMode> get() = accountMode
    val selectedAccountMode: StateFlow<AccountMode> get() = accountMode
    val selectedMode: StateFlow<AccountMode> get() = accountMode
    val mode: StateFlow<AccountMode> get() = accountMode
    val realAmountState: StateFlow<AccountMode> get() = accountMode

    fun accountModeFlow(): StateFlow<AccountMode> = accountMode
    fun modeFlow(): StateFlow<AccountMode> = accountMode
    fun observeMode(): StateFlow<AccountMode> = accountMode
    fun observeAccountMode(): StateFlow<AccountMode> = accountMode
    fun getAccountModeState(): StateFlow<AccountMode> = accountMode
    fun flow(): StateFlow<AccountMode> = accountMode

    /** The selected mode now. */
    fun get(): AccountMode = selection.value
    fun getAccountMode(): AccountMode = selection.value

    /** Selects [mode]; observers get it at once. */
    fun select(mode: AccountMode) {
        selection.value = mode
    }

    fun isReal(): Boolean = selection.value == AccountMode.REAL

    /** Runs [action] with the selected mode now and on each change, in the app's scope, until the returned job is cancelled. */
    fun observeFrom(action: suspend (AccountMode) -> Unit): Job = AppScope.launch { accountMode.collect { action(it) } }
}

/** The account-mode selection under the name the deposit screen's use case gives it. */
typealias SelectAccountModeSelectionUseCaseApi = AccountModeSelectionUseCase
