/*
 * Base bottom sheet for picking an account. It builds an AccountListAdapter that reports clicks
 * through selectAccount. Once the view exists, it feeds every accountState value from the view
 * model into setViewState.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

abstract class BaseAccountSelectionFragment(
    private val bindingProviderFactory: BindingProviderFactory,
    private val accountItemResourceProvider: RobotAccountIcons
) : RobotRecyclerBottomSheetFragment() {

    /**
     * Null leaves the list without divider decoration.
     */
    override fun createDividerDecoration(): RecyclerView.ItemDecoration? = null

    override fun setupView() = Unit

    override fun getTitle(): String = requireContext().getString(StringResources.bot_setting_account_selection)

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return AccountListAdapter(
            bindingProviderFactory,
            accountItemResourceProvider,
            ::selectAccount
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the !! and the cast throw unless the view model is set and is a
        // BaseAccountSelectionViewModel by this point.
        val accountState = (viewModel!! as BaseAccountSelectionViewModel).accountState
        // Using the view's lifecycle owner stops collection when the view is destroyed, even if
        // the fragment lives on.
        val lifecycleOwner = viewLifecycleOwner
        // Collect the account state only while the view is at least started
        lifecycleOwner.lifecycleScope.launch {
            // Each return to STARTED starts a fresh collect, so the state is re-applied after the
            // sheet comes back to the foreground.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountState.collect { setViewState(it) }
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
