package unnamed

import kotlinx.coroutines.flow.asStateFlow

class StateHolder4() {
    /**
     * Starts as EmissionState.Other until setState is called.
     */
    val state = ChartValueMapper.create<EmissionState>(EmissionState.Other)

    val stateFlow = state.asStateFlow()

    fun setState(state: EmissionState) {
        this.state.value = state
    }
}
