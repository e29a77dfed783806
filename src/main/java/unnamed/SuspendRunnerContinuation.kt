/*
 * Collects the presenter's nickname flow into a NicknameCollector bound to that presenter.
 */
package unnamed

class SuspendRunnerContinuation(
    val owner: NicknamePresenter,
) {

    suspend fun invokeSuspend() {
        owner.handleNicknameChangeUseCase.nicknameFlow.collect(NicknameCollector(owner))
    }
}
