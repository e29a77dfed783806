/*
 * Shows a support FAQ part: the view model comes from the injected factory, and setUpViews starts
 * observing its faqItemsProvider from the CREATED state, passing this fragment.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PartsFragmentTwenty(
    private val viewModelFactory: ViewModelFactory,
) : UiStatePartFragment<SupportFaqViewModel, FragmentUikitsPartsTwentyBinding, Unit>() {

    override fun getUiState(): FaqPartInflater = uiState
    override val viewModelDelegate: Lazy<SupportFaqViewModel>
        get() = viewModels { viewModelFactory }
    private val uiState: FaqPartInflater = FaqPartInflater.DEFAULT_STATE
    override fun setUpViews() {
        val accordionAdapter = vm.faqItemsProvider
        val viewLifecycle = viewLifecycleOwner
        // Launched in the view lifecycle's scope, so the observation is cancelled when the view is
        // destroyed.
        viewLifecycle.lifecycleScope.launch {
            observeState(viewLifecycle, Lifecycle.State.CREATED, accordionAdapter, this@PartsFragmentTwenty)
        }
    }
    private companion object {
        const val DEFAULT_STATE = 0
    }
}
