package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DepositCollector(
    val accountCallbacks: FlowPresenterContract,
    private val showAlertDialogUseCase: ShowAlertDialogUseCase
) : BaseAction() {

    override fun execute() {
        // The collection runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { this@DepositCollector.collectWebView() }
    }

}

/** The log-out part's view model as its collect step (WebViewCollectLambda's collectWebView) names it. */
typealias DepositNavigationFeature = DepositCollector

/** The account screen's log-out part asks the factory for its view model under this name (LogoutFragment). */
typealias AccountLogoutPartViewModel = DepositCollector
