package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The answer to "have an account?": true when the user said they have one, so the registration
 * screen opens in its transition-to-login state; false (the start) for a new user.
 */
class SelectedAccountProvider {

    private val selected = MutableStateFlow(false)

    /** The current answer and its changes. */
    val selectedFlow: StateFlow<Boolean> = selected.asStateFlow()

    /** Where the onboarding route stores the answer. */
    val selectionFlag: SelectionFlag = SelectionFlag()

    inner class SelectionFlag {
        fun publish(hasAccount: Boolean) {
            selected.value = hasAccount
        }
    }
}
