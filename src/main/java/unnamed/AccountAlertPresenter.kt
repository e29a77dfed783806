package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Presenter that provides the alert dialog state and handles the alert actions.
 */
class AccountAlertPresenter(
    val appDataRepository: TokenUseCoordinator,
    val accountCallbacks: FlowPresenterContract,
    val showAlertDialogUseCase: ShowAlertDialogUseCase
) :
    AlertDialogViewModel() {

    /**
     * Transforms the session relevant data into the alert dialog state.
     */
    override val alertDialogState: FlowTransform =
        FlowTransform(5, appDataRepository.sessionFlow, this)

    /**
     * Launched in viewModelScope, so the request is dropped if the view model is cleared first.
     */
    override fun onWithdrawRequested() {
        viewModelScope.launch {
            accountCallbacks.openContactForm(BundleName.WITHDRAW_DENIED)
        }
    }

    /** The part's first button (NavClickListener 0), the deposit: the deposit path (account activation first). */
    override fun openPrimary() {
        viewModelScope.launch {
            ContactFormSubmitCoroutine(this@AccountAlertPresenter)
        }
    }

    /**
     * Completion is reported asynchronously; clearing the view model cancels it.
     */
    override fun onAlertShown() {
        viewModelScope.launch {
            showAlertDialogUseCase.onShowAlertDialogCompleted()
        }
    }
}

/** The activity's view-model factory keys the account alert's view model (AccountBalancePartFragment's) under this name. */
typealias MessagesViewModel = AccountAlertPresenter
