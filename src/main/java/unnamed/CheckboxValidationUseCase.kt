package unnamed

/**
 * Checks the consent checkbox of the registration form: unchecked is not valid, except once after
 * [forceValid] was set (the form is then sent without the box, e.g. for an existing account).
 */
class CheckboxValidationUseCase {

    /** Lets the next unchecked state pass once; the form clears it when it has used it. */
    @Volatile
    var forceValid: Boolean = false

    /** The result for the box being [checked]; consumes [forceValid]. */
    fun validate(checked: Boolean): ValidationResult =
        if (checked || forceValid) {
            forceValid = false
            ValidationSuccess
        } else {
            NotValid
        }

    /** The box is not checked. */
    object NotValid : ValidationResult()
}
