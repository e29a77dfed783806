/*
 * Shows a list of stories in a recycler view fed by the view model's flow. Once observation
 * starts, the adapter and a divider decoration are set up. The flow is then collected only while
 * the view is at least started, and each emission passes through coversSeen before being
 * submitted.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle.State as LifecycleState

class BigStoriesFragment(private val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<
                BigStoriesViewModel,
                FragmentBigStoriesBinding>() {

    override val viewStateExtractor: BigStoriesLoadState = BigStoriesLoadState.BIG_STORIES

    override fun createViewModel() =
        viewModels<BigStoriesViewModel> { viewModelFactory }

    override fun startObservingFlows() {
        // The adapter is given the view model's narrowDownStory as its callback.
        val adapter = ActivationStoriesAdapter(viewModel!!::narrowDownStory)
        binding.recyclerView.adapter = adapter

        val itemDecoration = DividerDecoration(0, requireContext())
        val divider: Drawable =
            SharedUtils.loadDrawable(this, DrawableResources.big_stories_divider)!!
        itemDecoration.drawable = divider

        binding.recyclerView.addItemDecoration(itemDecoration)

        val repositoryProvider = viewModel!!.repositoryProvider
        val state = LifecycleState.STARTED
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns.
            lifecycleOwner.repeatOnLifecycle(state) {
                repositoryProvider.collect { shown -> adapter.submitList(viewModel!!.coversSeen(shown)) }
            }
        }
    }
}
