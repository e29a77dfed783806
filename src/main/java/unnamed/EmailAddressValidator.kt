package unnamed

import android.util.Patterns

/**
 * The e-mail field's check (registration, login, password recovery): the text, without surrounding
 * blanks, must be one e-mail address (Android's address pattern: local part, @, a domain with a
 * dot).
 */
class EmailAddressValidator : EmailValidator {
    override fun validate(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
}
