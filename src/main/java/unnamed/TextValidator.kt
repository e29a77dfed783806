package unnamed

/** Checks one text field's input (an email, a password, a user name). */
interface TextValidator {
    fun validate(text: String): Boolean
}

/** The validator under the names the validator providers and implementers use. */
typealias InputValidator = TextValidator
typealias EmailValidator = TextValidator
