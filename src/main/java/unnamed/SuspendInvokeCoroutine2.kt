/*
 * Signs the presenter out of Google when the coroutine body runs.
 */
package unnamed

class SuspendInvokeCoroutine2(
    private val source: BaseSocialLoginPresenter
) {
    suspend fun invokeSuspend() {
        source.signOutGoogle()
    }
}
