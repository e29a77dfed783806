package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's view model with a refresh flag: its refresh action raises [refreshState], its
 * invalidate actions lower it again (ActionLambda's actions 0, 1 and 2).
 */
abstract class RefreshableViewModel : ViewModel() {

    /** Whether the screen is refreshing; false until a refresh is asked for. */
    val refreshState: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
