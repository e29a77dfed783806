/*
 * Applies an observed value to an ObservableValue. observedId chooses both how the value is cast
 * and which field of the target's current state it replaces. Most branches copy the current state
 * with one field changed, so a null target stays null. Ids 9 to 11 instead overwrite the target
 * with a string. Any id outside 0 to 15 treats the target as a FlagState.
 */
package unnamed

import android.util.Patterns

// observedId selects which source the value comes from and how it is applied to the target's current state.
class FormFieldUpdater(val target: ObservableValue, val observedId: Int) : Observer {

    /**
     * Casts follow observedId alone, so a value of another type throws. For ids cast to a non-null
     * type, such as 0, 3, 7 to 15 and the else branch, a null value throws too.
     */
    override fun accept(value: Any?) {
        when (observedId) {
            // FormState
            0 -> {
                target.value = (target.value as FormState?)?.copy(history = value as HistoryState)
            }
            // Toggle state
            1 -> {
                // Null, "" or "  " set isActive to false, and "a" sets it to true.
                val text = value as String?
                target.value = (target.value as ToggleState?)?.copy(isActive = !text.isNullOrBlank())
            }
            2 -> {
                // Only the Connected subtype makes the target visible. A null or any other
                // ConnectionState gives false.
                target.value = (target.value as ToggleState?)?.copy(isVisible = (value as ConnectionState?) is ConnectionState.Connected)
            }
            3 -> {
                // Any files list counts as an error here, even an empty one; only null files give
                // false.
                target.value = (target.value as ToggleState?)?.copy(isError = (value as FormState).uploadState.files != null)
            }
            // ControlsState
            4 -> {
                // A null Boolean is treated as false.
                target.value = (target.value as ControlsState?)?.copy(isActive = (value as Boolean?) == true)
            }
            5 -> {
                target.value = (target.value as ControlsState?)?.copy(isVisible = (value as ConnectionState?) is ConnectionState.Connected)
            }
            6 -> {
                target.value = (target.value as ControlsState?)?.copy(isError = (value as FormState).uploadState.files != null)
            }
            // FormState
            7 -> {
                target.value = (target.value as FormState?)?.copy(name = (value as ProfileState).name)
            }
            8 -> {
                target.value = (target.value as FormState?)?.copy(files = value as UploadFilesState)
            }
            // Contact form field text, empty when there is no form or no value
            9 -> {
                target.value = (value as ContactFormEntry).value.contactForm?.LsU0oTJ9nJ3gNEUEfNFUqTwknGI() ?: ""
            }
            10 -> {
                target.value = (value as ContactFormEntry).value.contactForm?.i7DR2rPKAdxv2WrUndDMUXXXlo() ?: ""
            }
            11 -> {
                target.value = (value as ContactFormEntry).value.contactForm?.qtsySDbD5lyww7gYP1pQ60q() ?: ""
            }
            // ValidationState
            12 -> {
                target.value = (target.value as ValidationState?)?.copy(validator = (value as ContactFormEntry).value.isEnabled)
            }
            13 -> {
                // The name is valid once it holds any non-whitespace character.
                target.value = (target.value as ValidationState?)?.copy(
                    name = !(value as String).trim().isBlank()
                )
            }
            14 -> {
                target.value = (target.value as ValidationState?)?.let { state ->
                    val phone = (value as String).trim()
                    // Blank input returns false before the pattern runs. Otherwise matches()
                    // requires the whole trimmed string to fit Patterns.PHONE.
                    state.copy(
                        phone = !phone.isBlank() && Patterns.PHONE.matcher(phone).matches()
                    )
                }
            }
            15 -> {
                target.value = (target.value as ValidationState?)?.let { state ->
                    val email = (value as String).trim()
                    // Same rule as the phone check, using Patterns.EMAIL_ADDRESS on the trimmed
                    // text.
                    state.copy(
                        email = !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    )
                }
            }
            else -> {
                // Builds a new FlagState that keeps the current content and takes isSet from the
                // event.
                target.value = (target.value as FlagState?)?.let { FlagState(it.content, (value as FlagEvent).isSet) }
            }
        }
    }
}
