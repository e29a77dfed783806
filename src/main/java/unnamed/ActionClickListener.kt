/*
 * Routes a click to one of three actions on the owner fragment's view model, cast to
 * ProviderEventsHandler, chosen by the action code fixed at construction. Codes 0 and any unknown
 * value call start(), 1 reports a quiz start and 2 reports the selected account.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch

class ActionClickListener(
    val owner: OnboardingFragment2,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val i = action
        // Every branch uses viewModel!!, so a click throws if the fragment has no view model at
        // that time.
        when (i) {
            0 -> {
                (owner.viewModel!! as ProviderEventsHandler).start()
            }
            1 -> {
                (owner.viewModel!! as ProviderEventsHandler).reportQuizStart()
            }
            2 -> {
                (owner.viewModel!! as ProviderEventsHandler).reportAccountChoice(true)
            }
            else -> {
                (owner.viewModel!! as ProviderEventsHandler).start()
            }
        }
    }


    private fun ProviderEventsHandler.reportAccountChoice(isOptionSelected: Boolean) {
        val providerInteractor = interactor
        val account = providerInteractor.accountSource.selectedAccount()
        providerInteractor.accountChoiceListener.onAccountChoiceAction(account)
        // The account coroutine is launched only after the listener has been notified of the
        // selected account.
        AccountScope.launch { accountTask() }
        setOptionSelected(isOptionSelected)
    }

    private fun ProviderEventsHandler.reportQuizStart() {
        val providerInteractor = interactor
        providerInteractor.callback.openRegistration(EntryPoint.QUIZ, OpenTargetEvent(ChatTarget.LOGIN.value))
        // The flag is set before the login coroutine is launched.
        providerInteractor.state.suppressProgressBar.set(true)
        LoginScope.launch { providerInteractor.login() }
        AccountScope.launch { accountTask() }
    }
}
