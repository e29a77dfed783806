package unnamed

/**
 * The password field's check (registration): the password rules the field's error texts give — at
 * least [MIN_LENGTH] characters, a Latin letter and a digit.
 */
class PasswordValidator : InputValidator {
    override fun validate(text: String): Boolean =
        text.length >= MIN_LENGTH && text.any { it in 'a'..'z' || it in 'A'..'Z' } && text.any { it.isDigit() }

    companion object {
        /** The rules' minimum length (the "at least %1$s characters" rule's argument). */
        const val MIN_LENGTH = 6
    }
}
