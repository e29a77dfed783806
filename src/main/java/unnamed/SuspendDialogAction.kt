/*
 * Wraps the dialog source and fragment in a ShowDialogBlock, then runs it through LifecycleRunner
 * with the owner and minimum lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun runDialogAction(lifecycleOwner: LifecycleOwner, minActiveState: LifecycleState, context: DialogSource, dialogParams: SettingsFragment) {
    LifecycleRunner.runOnLifecycle(lifecycleOwner, minActiveState, ShowDialogBlock(context, null, dialogParams))
}
