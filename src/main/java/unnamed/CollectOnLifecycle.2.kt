/*
 * Launches a FlowCollectorLauncher whenever the owner reaches the given lifecycle state;
 * repeatOnLifecycle cancels it when the owner drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun ChartRepository.collectOnLifecycle(lifecycleOwner: LifecycleOwner, lifecycleState: Lifecycle.State, disposed: FragmentBinding, widgets: ColorTheme) {
    val colors = FlowCollectorLauncher(this, null, disposed, widgets)
    lifecycleOwner.repeatOnLifecycle(lifecycleState, colors)
}
