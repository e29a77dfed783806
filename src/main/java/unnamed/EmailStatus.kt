package unnamed

/** The state of the e-mail field of a form, and why it is not valid. */
enum class EmailStatus {
    /** Not checked yet. */
    DEFAULT,
    VALID,
    /** Not an e-mail address. */
    NOTVALID,
    EMPTY,
    /** The address the user already uses. */
    CURRENT_EMAIL,
    EMAIL_ALREADY_REGISTERED,
}

/** The e-mail status under the name the registration screens give a field error. */
typealias RegistrationFieldError = EmailStatus

/** The field's status under the name the login screen's error handler takes it by. */
typealias FieldError = EmailStatus
