package unnamed

open class FieldValidation(
    open val validator: TextValidator
) {

    open var isEmpty: Boolean = true
    open var input: String = ""
    var isErrorSuppressed: Boolean = false

    open fun checkInput(): ValidationResult {
        return if (isEmpty.not() && input.length > 0 && validator.validate(input).not() && isErrorSuppressed.not()) {
            NotValidFieldState(getDefaultResult())
        } else {
            ValidationSuccess
        }
    }

    fun validate(): ValidationResult {
        return if (validator.validate(input)) {
            ValidationSuccess
        } else {
            NotValidFieldState(getDefaultResult())
        }
    }

    open fun getDefaultResult() = RegistrationFieldError.DEFAULT

}

/** The field validation under the name the registration view models inject. */
typealias ValidationUseCase = FieldValidation

/** The e-mail and password fields' validations under the names the registration presenters inject. */
typealias EmailValidationUseCase = FieldValidation
typealias PasswordValidationUseCase = FieldValidation
