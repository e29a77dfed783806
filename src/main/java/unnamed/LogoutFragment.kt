/*
 * Shows the logout part of the account screen through the `AccountLogoutPartBinding` layout and a
 * view model made by the injected factory. `bindLogoutButton` sets the logout button's text, error
 * colour and icon, then sends clicks to `clickOnLogoutButton`.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

class LogoutFragment(private val viewModelFactory: AppViewModelFactory) : ViewModelScreenFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override val viewState: (layoutInflater: LayoutInflater, container: ViewGroup, attachToParent: Boolean) -> AccountLogoutPartBinding =
        AccountLogoutPartBinding::inflate

    /**
     * `viewModels` creates the view model lazily on first access, using this factory.
     */
    override fun viewModelLazy(): Lazy<AccountLogoutPartViewModel> = viewModels { viewModelFactory }

    override fun bindLogoutButton() {
        (binding as AccountLogoutPartBinding).logoutContainer.logoutButton.run {
            text = requireContext().getText(R.string.log_out_text)
            setTextColor(
                ContextCompat.getColor(requireContext(), ColorResources.error)
            )
            // The fragment's `lifecycleScope` is passed along with the icon resource.
            setupButton(lifecycleScope, R.drawable.ic_account_logout)

            setOnClickListener {
                clickOnLogoutButton()
            }
        }
    }
}
