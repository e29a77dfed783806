package unnamed

/**
 * The auth screens' navigation the e-mail presenters call (CreateAccountPresenter opens the
 * two-factor screen through it); RegistrationFlowController implements it.
 */
interface AuthCallbacks {
    /** Opens the two-factor (Duo) code screen. */
    fun openDuoAuth()

    /** Opens the registration-and-login screen (to create a new account). */
    fun openRegistration()
}
