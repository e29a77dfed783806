package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether a social (Google, ...) sign-in is in progress, for the auth screens' progress views. */
class SocialLoginLoadingUseCase {

    private val state = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = state.asStateFlow()

    fun setLoading(value: Boolean) {
        state.value = value
    }

    operator fun invoke(value: Boolean) = setLoading(value)
}
