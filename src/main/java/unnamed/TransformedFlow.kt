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
 * - 6 (the main activity's navigator state: source its navigator's screen names, owner the activity,
 *   a [ScreenKeyLookup]): each name gives the screen registered under it; a name with no screen
 *   (none shown yet) gives nothing.
 * The other readers' kinds (7, 26: the main activity's config and network states) are not built.
 * Another kind throws when collected.
 */
class TransformedFlow(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> {
                val screens = owner as ScreenKeyLookup
                source.collect { name -> screens.screenKey(name as String?)?.let { collector.emit(it) } }
            }
            11 -> source.collect { collector.emit(it as TutorialUiState) }
            10 -> {
                val page = owner as OnboardingItemFragment
                source.collect { collector.emit((it as TutorialUiState).slides[page.position] as TutorialPageData) }
            }
            else -> throw IllegalStateException("No transformation for kind $kind")
        }
    }
}

/** Finds the screen registered under a navigator's screen name (the main activity, over its screens provider). */
fun interface ScreenKeyLookup {
    fun screenKey(name: String?): FragmentKey?
}
