package unnamed

import kotlinx.coroutines.flow.asStateFlow

class PostOnboardingFirstTimeShown() {
    /**
     * Starts as EmissionState.Other until setState is called.
     */
    val state = ChartValueMapper.create<EmissionState>(EmissionState.Other)

    val stateFlow = state.asStateFlow()

    /** Whether the post-onboarding is shown right after a (re-)registration: the state is not yet back to Other. */
    fun isFirstTimeShown(): Boolean = state.value != EmissionState.Other

    fun setState(state: EmissionState) {
        this.state.value = state
    }
}
