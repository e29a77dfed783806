package unnamed

/** The app's entry events (LoginFormState.eventsOnce). */
sealed class LoginFormEvents {
    /** The user entered the app (a login ended); [performance] says as whom. */
    class EnterAsNewUser(val performance: Performance) : LoginFormEvents()
}

/**
 * How the user entered: [isEnterAsNewUser] when our server does not know the user yet (the
 * login's ownership NOT_OUR: no user of ours), false for a user of ours coming back.
 */
class Performance(private val enterAsNewUser: Boolean) {
    fun isEnterAsNewUser(): Boolean = enterAsNewUser
}
