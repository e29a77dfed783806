package unnamed

import android.webkit.WebView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The auth screens' web sign-in: the platform's page, where Google sign-in and the captcha run,
 * shown in a WebView; when the page has signed the user in it sets the "ssid" cookie
 * (SsidCookieFetcher), whose value is the session. The Google sign-in and captcha services are not
 * rebuilt: this is a plain stand-in holding the page's state for the helpers that drive it.
 */
open class SocialLoginWebView(
    /** The page the web sign-in opens (its cookies are read for the session). */
    open val url: String = "",
) {
    /** The shown web view; null while no sign-in page is open. */
    @JvmField
    var webView: WebView? = null

    /** True once the page has fully loaded (progress 100). */
    val loadingState = MutableStateFlow(false)

    /** Armed before a load so the page fades in once when it finishes. */
    var loaded = false

    /** Set once the session cookie has been taken, so it is handed over only once per page. */
    var finished = false

    private val session = MutableStateFlow<String?>(null)

    /** The session the web sign-in gave (the "ssid" cookie's value); null until it has one. */
    val sessionFlow: StateFlow<String?> = session.asStateFlow()

    /** Takes the session the page's cookie carries. */
    open fun onSessionReceived(ssid: String) {
        session.value = ssid
    }

    /** Where the page's back presses go while a captcha screen shows it (BaseCaptchaFragment.dispatchBackPress). */
    var backPressReceiver: BackPressReceiver? = null

    /** Hands the page's back presses to [receiver] (the screen's, for the page it uses). */
    fun observeTextChanges(receiver: BackPressReceiver) {
        backPressReceiver = receiver
    }

    /** Closes the page: the web view is dropped and the state is ready for a new sign-in. */
    open fun resetWebView() {
        webView?.stopLoading()
        webView = null
        loaded = false
        finished = false
        loadingState.value = false
    }
}

/** The web sign-in under the names the captcha screens' back handling uses. */
typealias SocialWebView = SocialLoginWebView
typealias SocialWebViewHandler = SocialLoginWebView
