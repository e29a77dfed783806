package unnamed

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
}
