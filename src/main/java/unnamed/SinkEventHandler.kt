/*
 * Routes values from a fragment's flows to that fragment. The constructor's state decides how each
 * value is cast and handled: 0 for validation results, 1 for input text, 2 for show-hint signals,
 * and any other number for a boolean.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SinkEventHandler(
    scope: CoroutineScope,
    private val handler: BaseHintFragment,
    private val state: Int,
) : FlowCollector<Any?> {

        // state selects which of the fragment's flows this collector handles
        override suspend fun emit(value: Any?) {
            when (state) {
                0 -> {
                    // Each branch's cast assumes its flow's element type, so a mismatched value
                    // throws ClassCastException.
                    val validateState = value as ValidationResult
                    when (validateState) {
                        // On success the error hint is cleared on the hint and input views from
                        // bindingProvider.
                        ValidationSuccess -> with(handler.bindingProvider) {
                            handler.hideErrorHint(hintView(), inputLayout())
                        }

                        is NotValidFieldState -> handler.onAction(validateState.cause)
                    }
                }

                1 -> {
                    val state = value as String
                    EditTextUtils.setText(handler.bindingProvider.inputField(), state)
                }

                2 -> {
                    val state = value as Unit
                    handler.showHint()
                }

                else -> {
                    val state = value as Boolean
                    // True binds the input field; false runs only bindActions.
                    if (state) {
                        handler.bindInputField()
                    } else {
                        handler.bindActions()
                    }
                }
            }
        }
}
