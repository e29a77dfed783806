/*
 * Shows a horizontal list of popular questions in a content-part fragment backed by a
 * SupportViewModel from the injected factory. setupContent starts a shimmer and wires the recycler
 * to a lazily built adapter and decoration. It then collects knowledgeBaseTitles, which hides the
 * shimmer and submits each list, and titleLoader, whose values go to the adapter's onTitleLoaded.
 * A tap launches PopularQuestionClickLambda in the view model's scope with the item's index in the
 * adapter's current list.
 */
package unnamed

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

internal class PopularQuestionsFragment(private val viewModelFactory: ViewModelFactory) :
    ContentPartFragment<SupportViewModel>() {

    // A tap runs the question's click (as the left-out PopularQuestionsProvider's adapter does
    // through LambdaDispatch 4), with the question's place in the list.
    private val questionAdapter: QuestionsAdapter by lazy {
        QuestionsAdapter { item ->
            val viewModel = viewModel!!
            // indexOf returns -1 if the item is no longer in currentList, and that value is passed
            // on unchanged.
            viewModel.getScope().launchUnit { PopularQuestionClickLambda(viewModel, item, questionAdapter.currentList.indexOf(item)).run() }
        }
    }
    private val itemDecoration by lazy {
        QuestionsItemDecoration(
            LinearLayoutManager.HORIZONTAL,
            INITIAL_INDEX
        )
    }

    override fun getBindingInflater(): BindingInflater = PopularQuestionsPartInflater

    override fun setupContent() {
        showShimmer(true)

        binding<PopularQuestionsPartBinding> {
            val linearLayoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            popularQuestionsRecycler.layoutManager = linearLayoutManager
            popularQuestionsRecycler.adapter = questionAdapter
            popularQuestionsRecycler.addItemDecoration(itemDecoration)
        }

        // The !! throws if viewModel is null, so setupContent relies on it being set before this
        // point.
        viewModel!!.run {
            knowledgeBaseTitles
                .collectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
                    showShimmer(false)
                    questionAdapter.submitData(it)
                }

            titleLoader.collectIn(
                viewLifecycleOwner,
                Lifecycle.State.CREATED,
                body = questionAdapter::onTitleLoaded
            )
        }
    }

    override fun createViewModel(): Lazy<SupportViewModel> =
        viewModels { viewModelFactory }

    /**
     * The shimmer and the list are toggled as a pair, so exactly one of the two is visible.
     */
    private fun showShimmer(show: Boolean) {
        binding<PopularQuestionsPartBinding> {
            if (show) questionListShimmer.startShimmer()
            else questionListShimmer.stopShimmer()
            questionListShimmer.visibility = if (show) View.VISIBLE else View.GONE
            popularQuestionsRecycler.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
