package unnamed

import android.util.Patterns

/**
 * The contact form's validity: whether the form still takes input ([isEnabled], false once it
 * has been sent) and whether each field is valid. Sending needs all three fields valid.
 */
data class CanSendState(
    val isEnabled: Boolean,
    val isNameValid: Boolean,
    val isPhoneValid: Boolean,
    val isEmailValid: Boolean,
) {
    companion object {
        /** A name is valid when it is not blank. */
        @JvmStatic
        fun isNameValid(name: String): Boolean = name.isNotBlank()

        /** A phone number is valid when, trimmed, it is not blank and wholly matches [Patterns.PHONE]. */
        @JvmStatic
        fun isPhoneValid(phone: String): Boolean {
            val trimmed = phone.trim()
            return trimmed.isNotEmpty() && Patterns.PHONE.matcher(trimmed).matches()
        }

        /** An e-mail is valid when, trimmed, it is not blank and wholly matches [Patterns.EMAIL_ADDRESS]. */
        @JvmStatic
        fun isEmailValid(email: String): Boolean {
            val trimmed = email.trim()
            return trimmed.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()
        }
    }
}
