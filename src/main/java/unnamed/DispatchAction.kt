/*
 * Hands the dispatcher a ButtonStateUpdater built from a stored coroutine scope and the fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DispatchAction(
  private val dispatcher: CaptchaCallbacks,
  private val action: AbstractSocialRegisterFragment
) {
  private var savedScope: CoroutineScope? = null

  suspend fun invokeSuspend() {
    // Needs an instance returned by create, because only create sets the scope; any other instance
    // throws here.
    val scope: CoroutineScope = savedScope!!
    dispatcher.dispatch(ButtonStateUpdater(scope, action, 3))
  }

  fun create(scope: CoroutineScope): DispatchAction {
    val newState = DispatchAction(dispatcher, action)
    newState.savedScope = scope
    return newState
  }
}
