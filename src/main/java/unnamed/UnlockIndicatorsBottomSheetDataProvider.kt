package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The indicators summary sheet's content (RobotChartPresenter.showIndicatorsSummary emits it just
 * before the sheet is opened): the latest [UnlockIndicatorsData], none until the first one.
 */
class UnlockIndicatorsBottomSheetDataProvider {
    private val state = MutableStateFlow<UnlockIndicatorsData?>(null)

    /** The sheet's content now and its changes. */
    val data: StateFlow<UnlockIndicatorsData?> = state.asStateFlow()

    /** Replaces the sheet's content. */
    fun emit(data: UnlockIndicatorsData) {
        state.value = data
    }
}
