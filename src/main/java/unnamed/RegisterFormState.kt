package unnamed

/**
 * The registration form's error state the analytics follow (LegalLinksPresenter reports each state
 * that holds for a second): the e-mail field's status, all fields not valid, the password's status,
 * the consent box unchecked, or not all fields valid to log in (not reported).
 */
sealed class RegisterErrorState {
    /** The e-mail field's status ([EmailStatus.VALID] when it is valid, DEFAULT before a check). */
    data class NotValidFieldState(val cause: EmailStatus) : RegisterErrorState()

    object NoAllValidState : RegisterErrorState()

    data class PasswordError(val cause: PasswordStatus) : RegisterErrorState()

    object ConfirmError : RegisterErrorState()

    object NoAllValidToLoginState : RegisterErrorState()
}

/** The state of the password field of a form, and why it is not valid. */
enum class PasswordStatus {
    VALID,
    /** The password was refused. */
    ERROR,
    /** Not a valid password. */
    NOTVALID,
    EMPTY,
}

/** The outcome of the social (Google) sign-up the form started; [Unrecognized] before one. */
sealed class RegisterSocialType {
    object Unrecognized : RegisterSocialType()
}

/**
 * What an error event sent to the analytics says: a server error ([Domain]: its code and text) or a
 * form field the user filled wrongly ([Client]: the field, the kind of error and its description).
 */
sealed class AnalyticsErrorDetails {
    /** The parameters the analytics event carries. */
    abstract fun toEventData(): Any

    data class Domain(val code: String, val text: String) : AnalyticsErrorDetails() {
        override fun toEventData(): Any = RegistrationEvent(issueType = code, issueComment = text)
    }

    data class Client(
        val errorField: AnalyticsEvent.Field,
        val errorType: String,
        val message: String,
    ) : AnalyticsErrorDetails() {
        override fun toEventData(): Any = ClientErrorEvent(errorField.text, errorType, message)
    }
}

/** A form field's error event's parameters: the field, the kind of error and its description. */
data class ClientErrorEvent(val issueField: String, val issueType: String, val issueComment: String)

/** The kinds of form field error the analytics tell apart: a wrong value, none, the consent box left unchecked. */
enum class AnalyticsErrorType(val description: String) {
    ILLEGAL_VALUES("Illegal values"),
    MISSING_VALUES("Missing values"),
    EMPTY_CHECKBOX("Empty checkbox");

    /** The kind as the analytics send it. */
    fun getValue(): String = name.lowercase()
}
