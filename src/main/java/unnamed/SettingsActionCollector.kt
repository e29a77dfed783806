/*
 * Handles each emitted value for a settings screen, with caseIndex fixed at construction choosing
 * the action. Case 0 ignores the value and launches an activation block; any other index hands the
 * value the camera-permission title.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class SettingsActionCollector(
    scope: CoroutineScope,
    private val owner: SettingsFragment2,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Throws if viewModel is null or not an AccountVerificationViewModel.
                val vm = owner.viewModel!! as AccountVerificationViewModel
                val onOk = ClickActionReference(owner, 14)
                val onCancel = ClickActionReference(owner, 15)
                vm.launchWithBlocking(ActivationActionsBlock(vm, onOk, onCancel, null))
            }
            else -> {
                (value as jRhFG5vlnBV6JQjWp536h0x).qtsySDbD5lyww7gYP1pQ60q(owner.cameraPermissionUseCase.title)
            }
        }
    }
}
