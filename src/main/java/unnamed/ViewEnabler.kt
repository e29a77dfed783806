/*
 * Applies collected values to the host fragment according to caseIndex: case 0 reads a Boolean
 * loading flag, and any other case expects Unit and runs the host's back-press handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ViewEnabler(scope: CoroutineScope, val host: AbstractForgotPasswordFragment, val caseIndex: Int): FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                val isLoading = value as Boolean
                val rootView = host.binding3.root
                rootView.isEnabled = !isLoading
                // While loading, the root is disabled and drawn half-transparent.
                rootView.alpha = if (isLoading) 0.5f else 1f
            }
            else -> {
                value as Unit
                host.onBackPressedProvider()
                Unit
            }
        }
    }
}
