/*
 * Base for social login views whose subclasses supply the layout; constructing one marks social
 * login as loading.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope

abstract class SocialLoginBase(
    val socialAuthStrategy: SocialAuthStrategy,
    val socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    val externalScope: CoroutineScope,
    val listener: Listener,
) {
    /**
     * Runs before any subclass initializer.
     */
    init {
        socialLoginLoadingUseCase(value = true)
    }

    abstract fun createLayout(): ConstraintLayout
}
