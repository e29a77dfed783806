/*
 * Sets up a balance screen with deposit and withdraw buttons, giving each its text, two icons and
 * a click listener, then starts collecting the presenter's state. The presenter comes from the
 * injected factory, and one binder object serves both as the view state and as the inflater.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.DrawableIds2 as BalanceDrawables

class AccountBalancePartFragment(private val viewModelFactory: ViewModelFactory) :
    BaseViewFragment<AccountAlertPresenter>() {

    override val viewModelLazy
        get() = viewModels<AccountAlertPresenter> { viewModelFactory }

    /**
     * This single binder instance is also returned by partBinder, so view state and inflation
     * always use the same object.
     */
    override val viewState = AccountBalancePartBinder

    override val partBinder: BindingInflater
        get() = viewState

    override fun setupView() {
        val binding = getBinding<AccountBalancePartBinding>()
        with(binding) {
            deposit.button.text = requireContext().getText(StringResources.deposit_text)
            deposit.button.setIcons(
                LifecycleScopes.of(this@AccountBalancePartFragment),
                BalanceDrawables.ic_account_balance_deposit,
                DrawableResources.ic_right_arrow,
                20
            )
            // The listener gets this fragment plus an index, so deposit (0) and withdraw (1) are
            // told apart only by that number.
            deposit.button.setOnClickListener(NavClickListener(this@AccountBalancePartFragment, 0))
            withdraw.button.text = requireContext().getText(StringResources.withdraw_label)
            withdraw.button.setIcons(
                LifecycleScopes.of(this@AccountBalancePartFragment),
                BalanceDrawables.ic_account_balance_withdraw,
                DrawableResources.ic_right_arrow,
                20
            )
            withdraw.button.setOnClickListener(NavClickListener(this@AccountBalancePartFragment, 1))
            // The `!!` throws if the presenter is still null, so this must run only after the view
            // model exists.
            val updates = stateUpdates(viewModel!!.state)
            // Both the scope and the observe step use the view's lifecycle owner rather than the
            // fragment's.
            val owner = viewLifecycleOwner
            // Collects the state while the view is at least started
            CoroutineLauncher.launch(
                LifecycleScopes.of(owner),
                block = ObserveStep(owner, LifecycleState.STARTED, updates, null, this)
            )
        }
    }
}
