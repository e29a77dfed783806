package unnamed

/**
 * The consent checkbox check of the registration form: an unchecked box is not valid, except once
 * after [forceValid] was set (the form clears it when it has used it).
 */
class CheckboxValidationUseCase {

    /** Lets the next unchecked state pass once. */
    @Volatile
    var forceValid: Boolean = false
}

/** The consent box check under the name the re-registration presenter takes it by. */
typealias CheckboxValidationUseCaseCommon = CheckboxValidationUseCase
