package unnamed

/**
 * What the registration screens tell their host. Every callback does nothing unless overridden,
 * so a host implements only the ones it handles:
 * - the flow's lifecycle: [onRegistered] ... [onFinished];
 * - the outcome shown to the user: [onSuccess] ... [onDismiss];
 * - the legal documents and links the user opens: the public offer in the browser
 *   ([openUrlInBrowser]), our (the robot's) and the platform's terms and privacy policies, the VPN help.
 */
interface RegistrationCallback {
    fun onRegistered() {}
    fun onUnregistered() {}
    fun onStarted() {}
    fun onStopped() {}
    fun onCancelled() {}
    fun onFinished() {}

    fun onSuccess() {}
    fun onError() {}
    fun onLoading() {}
    fun onCancel() {}
    fun onShow() {}
    fun onDismiss() {}
    fun navigateToHome() {}

    fun openUrlInBrowser() {}
    fun openBotTermsAndConditions() {}
    fun openBotPrivacyPolicy() {}
    fun openPlatformTermsAndConditions() {}
    fun openPlatformPrivacyPolicy() {}
    fun openVpnInstruction() {}
}

/** The registration screens' callbacks under the name the registration view models take them by. */
typealias BaseRegistrationCallback = RegistrationCallback

/** The same callbacks under the names the re-registration presenter (LegalLinksPresenter) takes them by. */
typealias ActivationRegisterCallback = RegistrationCallback
typealias ReregistrationCallback = RegistrationCallback
