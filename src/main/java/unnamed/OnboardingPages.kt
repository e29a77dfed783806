package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What a tutorial slide page reads of its view model: the slides and the index of the one shown. */
data class TutorialUiState(val slides: List<Any?>, val current: Int)

/** The tutorial's state as its slide pages read it: the slide shown moves on with [TutorialViewModel.slidesPassed]. */
val TutorialViewModel.uiState: Flow<TutorialUiState>
    get() = slidesPassed.map { TutorialUiState(getSlides(), it) }

/** What a screen reports of its state to the screens around it; a screen's own states implement it. */
interface ScreenState
