package unnamed

import androidx.fragment.app.FragmentManager

/**
 * The captcha the auth screens show before a sign-in or registration (BaseCaptchaFragment.showCaptcha):
 * the dialog goes over the screen's container and the token it gives is handed to the screen's
 * action. The captcha service (reCAPTCHA with the config's site key) is not rebuilt: this plain
 * stand-in shows nothing and answers at once with an empty token, i.e. no captcha solved, which
 * only a server that does not ask for one accepts; the dialog then counts as dismissed.
 */
class CaptchaDialogUseCase {
    private var dismissAction: (() -> Unit)? = null

    /** Opens the captcha over [containerId] of [fragmentManager]; [dismissAction] runs when it closes. */
    fun showCaptcha(fragmentManager: FragmentManager, containerId: Int, dismissAction: () -> Unit) {
        this.dismissAction = dismissAction
    }

    /** Loads the captcha and hands its token to [onTokenAction]. */
    fun loadCaptcha(onTokenAction: (String) -> Unit) {
        onTokenAction("")
        dismissAction?.invoke()
        dismissAction = null
    }
}
