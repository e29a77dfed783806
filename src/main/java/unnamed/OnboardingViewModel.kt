package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The pages a pager shows: how many there are. */
fun interface PageSource {
    fun pageCount(): Int
}

/** The stub onboarding's state: the slide shown ([page] of [pageCount]). */
data class StubOnboardingUiState(val page: Int, val pageCount: Int) {
    val isLastPage: Boolean get() = page >= pageCount - 1
}

/**
 * The stub onboarding's slides (OnboardingFragment's pager, one OnboardingItemFragment a slide,
 * all sharing this view model with the activity). Finishing marks the stub onboarding passed and
 * replaces it with the screen the start route opens once it is passed.
 */
class OnboardingViewModel(
    val items: List<StubOnboardingItemData>,
    private val navigator: OnboardingNavigator,
) : BaseViewModel() {

    val pageSource: PageSource = PageSource { items.size }

    private val state = MutableStateFlow(StubOnboardingUiState(0, items.size))
    val uiState: StateFlow<StubOnboardingUiState> = state.asStateFlow()

    fun onPageSelected(position: Int) {
        state.update { it.copy(page = position) }
    }

    fun finish() {
        viewModelScope.launch {
            navigator.stubOnboardingPassedUseCase.save(true)
            navigator.router.replaceScreen(navigator.screensApi.analyticsProvider)
        }
    }
}

/** The activity's view-model factory keys the stub onboarding's view model (OnboardingFragment's) under this name. */
typealias PlaylistViewModel = OnboardingViewModel
