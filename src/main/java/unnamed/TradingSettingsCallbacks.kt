package unnamed

/** The trading settings screen's callbacks, which its view model holds for the screen (the program gives them). */
interface TradingSettingsCallbacks {

    /**
     * Starts the real account's activation (the robot's assets part's activate button). Callbacks
     * that give no way to activate fail it: the view model then shows the activation as failed.
     */
    suspend fun activateAccount() {
        throw UnsupportedOperationException("These trading settings callbacks give no account activation")
    }
}
