package unnamed

/**
 * The account screens' callbacks into the app's flow (FlowPresenter implements them): open the
 * account activation screen, and log the user out. A Kotlin interface, as [handleLogout] suspends
 * (its implementation waits until the logout event is accepted).
 */
interface FlowPresenterContract {

    /** Opens the account activation screen over the current one. */
    fun showActivationAccount()

    /** Reports the logout, sends the logout event and logs the user out. */
    suspend fun handleLogout()

    /** Opens the support chat's contact form for [bundleName]'s case (the account's denied withdrawal). */
    fun openContactForm(bundleName: BundleName)
}

/** The cases the account screens open the support chat's contact form for. */
enum class BundleName { WITHDRAW_DENIED }
