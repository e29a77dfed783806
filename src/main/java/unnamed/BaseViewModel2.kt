package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The main activity's view model (MainActivity.getMainViewModel), built by the activity's
 * view-model factory.
 */
class BaseViewModel2(private val router: Router) : ViewModel() {

    private val keyboardVisibleState = MutableStateFlow(false)

    /** Whether the soft keyboard is open over the activity (the activity's keyboard listener sets it). */
    val keyboardVisible: StateFlow<Boolean> = keyboardVisibleState.asStateFlow()

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisibleState.value = visible
    }

    /** A back press no screen handled: leaves the current screen (the last one closes the activity). */
    fun onBackClicked() {
        router.exit()
    }
}
