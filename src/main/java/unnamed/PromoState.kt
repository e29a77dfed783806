package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's promo state as the deep links read it: [PromoStateHolder.Idle] until a promo is
 * taken, [UserState.Assigned] once one is assigned to the user (the account-activation link then
 * opens nothing; the re-registration link only opens while the state is idle).
 */
sealed interface PromoState {
    sealed interface UserState : PromoState {
        object Assigned : UserState
    }
}

/** Holds the current [PromoState]; it starts [Idle]. */
class PromoStateHolder {
    private val mutableState = MutableStateFlow<PromoState>(Idle)

    val state: StateFlow<PromoState> = mutableState.asStateFlow()

    fun setState(value: PromoState) {
        mutableState.value = value
    }

    object Idle : PromoState
}
