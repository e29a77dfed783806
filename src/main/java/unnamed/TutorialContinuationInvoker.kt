package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters slides by whether each sits at the fragment's current position; an item missing from
 * slides gets index -1, which never matches a valid position.
 */
class TutorialContinuationInvoker(private val block: FlowCollector<TutorialItem>, private val state: OnboardingItemFragment, private val label: Int) : FlowCollector<TutorialItem> {
    override suspend fun emit(tutorialItem: TutorialItem) {
        val viewModel = state.viewModel!! as TutorialViewModel;
        val index = viewModel.slides.indexOf(tutorialItem);
        val contentUnit = index == state.position;
        // Label 0 forwards only the item at the current position, any other label forwards all the others
        if (if (label == 0) contentUnit else !contentUnit) {
            block.emit(tutorialItem);
        }
    }
}
