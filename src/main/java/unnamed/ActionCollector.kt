/*
 * Collects the flow until it ends, showing a dialog built from each Mail value and ignoring all
 * other values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectAsAction(state: CreateAccountFragment) {

    collect {
        when (it) {
            is Mail -> {
                state.SimpleDialog(title =it.dialogTitle, description = it.dialogDescription, buttonText = it.dialogButton)

            }
        }
    }
}
