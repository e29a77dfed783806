/*
 * Mirrors a story's loading state on screen: a progress indicator while loading, and error dialogs
 * when loading fails. The state flow comes from the view model built by the supplied factory. It
 * is collected only while the view is at least STARTED.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import unnamed.StoryState.Complete
import unnamed.StoryState.Error
import unnamed.StoryState.Loading

class StoryViewFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseViewModelFragment() {

    private val initialState: Exchanges = Exchanges

    override fun subscribeUi() {
        // Throws if the view model is null or isn't a StoryViewModel, so it must be created before
        // subscribeUi runs.
        val story = (viewModel!! as StoryViewModel).story
        val viewLifecycleOwner = viewLifecycleOwner

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts each time the view comes back to
            // it, so the flow is collected again from scratch.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // observe state
                story.collect { state ->
                    when (state) {
                        is Loading -> {
                            showProgress()
                        }

                        is Error -> {
                            // Progress is hidden before the dialog opens, so the indicator never
                            // stays up behind an error.
                            hideProgress()
                            showError(state.exceptions)
                        }

                        is Complete -> {
                            hideProgress()
                        }
                    }
                }
            }
        }
    }

    private fun showError(exceptions: List<Exception>) {
        ErrorDialogs.showError(exceptions)
    }

    override fun provideInitialState() = initialState

    override fun viewModelLazy(): Lazy<StoryViewModel> =
        viewModels { viewModelFactory }
}
