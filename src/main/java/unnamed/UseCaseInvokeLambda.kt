/*
 * Invoking this suspend function builds an ActivationPartLauncher from the string flow and the
 * binding, with null as its second argument. It then hands the launcher, together with the stored
 * lifecycle state, to showBanner on the lifecycle owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class UseCaseInvokeLambda(
    private val callSetBannerMessage: LifecycleOwner,
    private val registerReceiver: LifecycleState,
    private val binding: Flow<String?>,
    private val mocks: AccountSelectionBinding) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ActivationPartLauncher(binding, null, mocks).let { navigateCreate ->
            callSetBannerMessage.showBanner(registerReceiver, navigateCreate)
        }
    }
}
