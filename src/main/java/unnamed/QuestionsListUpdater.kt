/*
 * Collects emitted values into the questions screen, branching on kind: list values update the
 * adapter and placeholder text, and Boolean values schedule a shimmer state change on the shimmer
 * view.
 */
package unnamed

import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// kind 0 collects the question list, any other kind collects the shimmer state
class QuestionsListUpdater(
    scope: CoroutineScope,
    private val viewModel: QuestionsFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<CommonPopularQuestionItem>
                // Ties go to the first longest item; an empty list leaves the placeholder text
                // unchanged but is still submitted.
                val itemWithLongestText =
                    list.maxByOrNull { item -> item.questionText.length }
                itemWithLongestText?.let { item ->
                    viewModel.binding.questionPlaceholder.questionText.text = item.questionText
                }
                with(viewModel) {
                    questionAdapter.value.submitList(list)
                }
            }
            else -> {
                val isLoaded = value as Boolean
                // Even with 0 ms the block is posted, so it runs later from the view's message
                // queue, not inside emit.
                val delay = if (isLoaded) 0L else 500L
                viewModel.binding.questionListShimmer.postDelayed(
                    { with(viewModel) {
                        // The flag is set before the shimmer state is applied, inside the posted
                        // block.
                        isQuestionsListFinished = true
                        setShimmerStateForQuestions(isLoaded)
                    } },
                    delay
                )
            }
        }
    }
}
