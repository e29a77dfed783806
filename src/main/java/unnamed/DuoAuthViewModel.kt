package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DuoAuthViewModel(
    val getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    val duoAuthCallbacks: RouterHolder
) : ViewModelBase() {
    val code = FlowFactory.createFlow("")
    val codeLiveData = ChatStateFlow(code)
    val loading = FlowFactory.createFlow(false)
    val loadingLiveData = ChatStateFlow(loading)

    /**
     * Built from the code flow with 27 as its second argument.
     */
    val pendingRequest = DirectionsMapStep(code, 27)
    /**
     * Taken from the primaryValidator of the injected form state.
     */
    val scope: FormInputState = getCodeIfNeededFromDuoAuthUseCase.primaryValidator

    /** The form state under the name the code screen's back step reads (LoadSuspendLambda). */
    val getCodeIfNeededUseCase get() = getCodeIfNeededFromDuoAuthUseCase

    /**
     * The verify button: hands the typed code to the two-factor step, which waits for it on the
     * form's secondary flow, and shows the progress until the step ends the screen.
     */
    fun onVerifyClick() {
        loading.value = true
        val typed = code.value
        viewModelScope.launch { getCodeIfNeededFromDuoAuthUseCase.secondaryStateFlow.emit(typed) }
    }
}

/** The two-factor view model under the name the code screen's back step takes it by. */
typealias CodePresenter = DuoAuthViewModel
