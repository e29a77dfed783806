package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of a registration form (BaseRegistrationFragment's): a hinted screen whose hint card
 * tells the password rules, with the e-mail field and its layout and the password field.
 */
interface RegistrationBindingProvider : HintBindingProvider {
    /** The e-mail field (the form's e-mail text is put into it). */
    val emailInput: EditText

    /** The layout around [emailInput] (the e-mail's error text). */
    val emailLayout: TextInputLayout

    /** The password field (its focus and edits bring the length rule back). */
    val passwordInput: EditText

    /** The hint's text (the password rule shown). */
    val hintView: TextView

    /** Where the focus goes when the hint takes the screen's attention. */
    val InputFocus: FocusTarget
}

/** A view the focus is moved to. */
fun interface FocusTarget {
    fun target(): View
}

/** How the registration form shows its e-mail field. */
enum class EmailInputState {
    /** The address passed the check. */
    VALID,

    /** Empty, or being typed: no error is shown yet. */
    NEUTRAL,

    /** Filled in, left, and not a valid address: the error hint shows. */
    ERROR,
}

/** The e-mail field's state from the check's result ([valid]) and the field as it is now. */
fun BaseRegistrationFragment.resolveInputState(valid: ValidationResult, empty: Boolean, focused: Boolean): EmailInputState =
    when {
        valid == ValidationSuccess -> EmailInputState.VALID
        empty || focused -> EmailInputState.NEUTRAL
        else -> EmailInputState.ERROR
    }

/** Shows the e-mail field's [state]: the error hint over the field for an error, else none. */
fun BaseRegistrationFragment.updateInputState(state: EmailInputState) {
    if (state == EmailInputState.ERROR) {
        showErrorHint(bindingProvider.hintView(), bindingProvider.inputLayout())
    } else {
        hideErrorHint(bindingProvider.hintView(), bindingProvider.inputLayout())
    }
}

/** The form's e-mail text as the screen puts it into its field (a saved address, or cleared). */
val RegistrationViewModel.emailTextState: kotlinx.coroutines.flow.StateFlow<String>
    get() = emailInput

/** A registration form's views under the name the login screen gives them by. */
typealias LoginViewBinding = RegistrationBindingProvider
