package unnamed

/** What the withdrawal page's web client calls when the page sends the user to the deposit page. */
interface NavigateToDepositCallback {
    /** Opens the app's deposit screen in place of the page's own. */
    fun goToDeposits()
}
