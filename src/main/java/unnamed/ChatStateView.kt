/*
 * Gives the social-login base its root view by inflating the host fragment's binding and casting
 * the result to ConstraintLayout.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScopeImpl

class ChatStateView(
  val host: BaseCaptchaFragment,
  activationHandler: ActivationHandler2,
  socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
  lifecycleScope: LifecycleCoroutineScopeImpl
) :
  SocialLoginBase(activationHandler, socialLoginLoadingUseCase, lifecycleScope, host) {

  /**
   * The cast throws if the inflated root is not a ConstraintLayout.
   */
  override fun createLayout(): ConstraintLayout {
    return host.bindingProvider2.inflateLayout() as ConstraintLayout
  }
}
