package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/*
 * The tutorial pages' flows and collectors OnboardingItemFragment (variants 0 and 1) launches.
 * Held back (on the left-out list) with OnboardingItemFragment, which they take: it waits for
 * TransformedFlow kinds 10 and 11.
 */

/**
 * The slide of one tutorial page as the tutorial's state moves on: [which] 0 gives the page's
 * slide each time it becomes the one shown, 1 each time another one is shown.
 */
class SlideStateFlow(
    private val states: Flow<*>,
    private val page: OnboardingItemFragment,
    private val which: Int,
) : Flow<TutorialPageData> by (
    states.map { it as TutorialUiState }
        .filter { (it.current == page.position) == (which == 0) }
        .map { it.slides[page.position] as TutorialPageData }
)

/** Shows the page's slide while the page's view is at least [state]. */
class PageStateCollectLambda(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val slides: Flow<*>,
    private val page: OnboardingItemFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) { slides.collect(TutorialPageCollector(scope, page, 0)) }
    }
}

/** Shows and plays the page's slide each time it becomes the one shown: the same collection as the page's. */
typealias SlideStateCollectLambda = PageStateCollectLambda

/** Stops the page's animation each time another slide is shown, while the view is at least [state]. */
class SlideSecondStateCollectLambda(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val slides: Flow<*>,
    private val page: OnboardingItemFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) { slides.collect(TutorialPageCollector(scope, page, 1)) }
    }
}
