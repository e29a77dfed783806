package unnamed

/**
 * The auth screen's mode: registration or login, and the animated switch between them (the
 * screen's motion layout runs back to the registration form or on to the login form).
 */
enum class LoginAction {
    REGISTRATION,
    LOGIN,
    TRANSITIONING_TO_LOGIN,
    TRANSITIONING_TO_REGISTRATION,
}
