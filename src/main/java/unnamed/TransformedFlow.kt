package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow read from [source] for [owner], by [kind]:
 * - 11 (a tutorial page's view model state: TutorialViewModel.uiState, owner the view model): the
 *   [TutorialUiState] values pass through as they are.
 * - 10 (a tutorial page's slide: source a kind 11 flow, owner the page, an OnboardingItemFragment):
 *   each state gives the slide at the page's position, `state.slides[page.position]` as a
 *   [TutorialPageData].
 * The other readers' kinds (6, 7, 26: the main activity's navigator, config and network states) are
 * not built. Another kind throws when collected.
 */
class TransformedFlow(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            11 -> source.collect { collector.emit(it as TutorialUiState) }
            10 -> {
                val page = owner as OnboardingItemFragment
                source.collect { collector.emit((it as TutorialUiState).slides[page.position] as TutorialPageData) }
            }
            else -> throw IllegalStateException("No transformation for kind $kind")
        }
    }
}
