/*
 * Applies one kind of flow update to a password screen, with the kind fixed by variant at
 * construction. Variant 0 expects a String and writes it to the edit text. Variant 1 expects a
 * ValidationResult and switches the field between its valid and error states. Any other variant
 * expects a Boolean that controls the end icon. A value of the wrong type for the variant fails
 * its cast with ClassCastException.
 */
package unnamed

import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.FlowCollector

class PasswordInputHandler(
    scope: ScopeHandle,
    val fragment: AbstractPasswordFragment,
    val variant: Int,
) : FlowCollector<Any?> {

    // 0: password text, 1: validation result, other: password visibility
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val password = value as String
                fragment.binding.passwordEditTextView.updateText(password)
            }
            1 -> with(fragment) {
                val validationState = value as ValidationResult
                // ValidationSuccess is matched by equality; every other result must be a
                // NotValidFieldState, or the cast below throws.
                if (validationState == ValidationSuccess) {
                    with(binding) {
                        showValidState(container, passwordInputLayout)
                    }
                } else {
                    val notValidFieldState = validationState as NotValidFieldState
                    with(binding) {
                        // Missing-symbol and missing-number causes get their own messages, and
                        // every other cause falls back to the general password rule string.
                        errorText.text = when (notValidFieldState.cause) {
                            ValidationFailCause.MISS_SYMBOL -> getString(R.string.use_latin)
                            ValidationFailCause.MISS_NUM -> getString(R.string.add_number)
                            else -> {
                                passwordRules.get()
                                getString(
                                    R.string.password_rules_rule_1,
                                    6.toString()
                                )
                            }
                        }
                        // The error text is assigned before the error state is shown.
                        showErrorState(container, passwordInputLayout)
                    }
                }
            }
            else -> with(fragment) {
                val isVisible = value as Boolean
                with(binding) {
                    // Hidden turns the end icon off. Visible sets the password toggle only when it
                    // is not already the mode, so an unchanged mode is not reassigned.
                    if (!isVisible) {
                        passwordInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    } else if (passwordInputLayout.endIconMode != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        passwordInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    }
                    // Runs in both the hidden and the visible case, so the drawable is set again
                    // after every mode change.
                    passwordInputLayout.endIconDrawable = lazyViewModel.value
                }
            }
        }
    }
}
