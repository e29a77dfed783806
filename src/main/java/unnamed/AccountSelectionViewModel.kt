package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AccountSelectionViewModel(
    appData: AppDataRepository,
    accountSelectionCallback: CaptchaViewState,
    selectAccountUseCaseApi: CaptchaUseCaseSuspend,
    realAccountIdUseCase: CurrentRealAccountPreference,
    accountModeSelectionUseCase: AccountModeSelectionUseCase
) : CallbackDelegatingBase(accountSelectionCallback) {

    val selectAccountUseCaseApi: CaptchaUseCaseSuspend = selectAccountUseCaseApi
    val accountSelectionCallback: CaptchaViewState = accountSelectionCallback

    /**
     * Empty list until all three sources emit; repeated identical currency states do not
     * recompute.
     */
    val accountState = stateFor(
        this,
        combine(
            appData.currencyState.distinctUntilChanged(),
            accountModeSelectionUseCase.flow(),
            realAccountIdUseCase.flow(),
            accountCombiner()
        ),
        emptyList()
    )

}
