/*
 * Exposes the save use case's instruction list, and passes callbacks to the delegating base.
 */
package unnamed

class InstructionListSavePresenter(
        callbacks: PresenterCallbacks,
        instructionListSaveUseCase: InstructionListSaveUseCase
) : CallbackDelegatingBase(callbacks) {

	val instructionList = instructionListSaveUseCase.instructionList

}
