package unnamed

/**
 * The steps of signing in that the login and registration flows announce on the form state's
 * channel: the account was created, then the user's data was loaded after a login.
 */
enum class AuthState {
    REGISTERED,
    ALL_DATA_LOADED,
}
