package unnamed

/**
 * Kiem tra xem username co hop le khong?
 */
class UsernameValidator : EmailValidator {
    override fun validate(text: String): Boolean {
        // Accepts 3 to 15 characters with no space, so "ab" and "a b" both fail.
        return text.length in 3..15 && !text.contains(" ")
    }
}
