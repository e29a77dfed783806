/*
 * Builds a coroutine block that collects an opening-state flow and, for each value, advances,
 * enables or disables a popup policy and a reminder policy. Collection runs only while the
 * lifecycle owner is at least in the given state. It starts again when the owner re-enters that
 * state, so the same value can be handled more than once.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun reviewStateUpdate(
    state: Flow<OpeningState>,
    reminderPopupPolicy: ReminderPopupPolicy,
    popupDialogShowPolicy: PopupDialogShowPolicy,
    lifecycle: Lifecycle.State,
    lifecycleOwner: LifecycleOwner
): suspend CoroutineScope.() -> Unit = {
    lifecycleOwner.repeatOnLifecycle(lifecycle) {
        state.collect {
            when (it) {
                OpeningState.OPENING -> {
                    // If the popup wants to show, it is advanced with true and an enabled reminder
                    // is turned off. Otherwise an enabled, delayed reminder is turned off and
                    // advanced with true.
                    if (popupDialogShowPolicy.shouldShowDialog()) {
                        popupDialogShowPolicy.updateOpeningState(true)
                        if (reminderPopupPolicy.enabled()) {
                            reminderPopupPolicy.setEnabled(false)
                        }
                    } else {
                        if (reminderPopupPolicy.enabled() && reminderPopupPolicy.isDelayed()) {
                            reminderPopupPolicy.setEnabled(false)
                            reminderPopupPolicy.updateState(true)
                        }
                    }
                }
                OpeningState.DELAYED -> {
                    // The popup and reminder checks are independent, so both can act on one
                    // emission.
                    if (popupDialogShowPolicy.isDelayed()) {
                        popupDialogShowPolicy.updateOpeningState(false)
                        reminderPopupPolicy.setEnabled(true)
                    }
                    if (reminderPopupPolicy.isDelayed()) {
                        reminderPopupPolicy.updateState(false)
                    }
                }
                OpeningState.OPENING_DELAYED -> {
                    // The popup is advanced with null before the reminder is consulted, and the
                    // popup is re-enabled only if the reminder shows.
                    popupDialogShowPolicy.updateOpeningState(null)
                    if (reminderPopupPolicy.shouldShowDialog()) {
                        reminderPopupPolicy.updateState(true)
                        popupDialogShowPolicy.setEnabled(true)
                    } else {
                        reminderPopupPolicy.updateState(null)
                    }
                }
                OpeningState.DONE -> {
                    // DONE advances the reminder with true and the popup with null on every
                    // emission.
                    reminderPopupPolicy.updateState(true)
                    popupDialogShowPolicy.updateOpeningState(null)
                }
            }
        }
    }
}
