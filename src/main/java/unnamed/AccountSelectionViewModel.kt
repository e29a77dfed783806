/*
 * Holds the account selection screen's state. It keeps the captcha use case and the dismiss
 * listener it is given, and also passes that listener to CallbackDelegatingBase.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class AccountSelectionViewModel(
    appData: AppDataRepository,
    accountSelectionCallback: DismissListener,
    selectAccountUseCaseApi: CaptchaUseCaseSuspend,
    realAccountIdUseCase: CurrentRealAccountPreference,
    accountModeSelectionUseCase: AccountModeSelectionUseCase
) : CallbackDelegatingBase(accountSelectionCallback) {

    val selectAccountUseCaseApi: CaptchaUseCaseSuspend = selectAccountUseCaseApi
    val accountSelectionCallback: DismissListener = accountSelectionCallback

    /**
     * Emits a new value when any of the three sources emits, and skips repeated currency states.
     * It starts at once in the view model scope, so it stays an empty list until all three have
     * emitted; accountCombiner builds each value.
     */
    val accountState = combine(
            appData.currencyState.distinctUntilChanged(),
            accountModeSelectionUseCase.flow(),
            realAccountIdUseCase.flow(),
            accountCombiner()
        ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

}
