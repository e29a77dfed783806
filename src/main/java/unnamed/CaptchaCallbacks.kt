package unnamed

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The views of an auth screen with a captcha (BaseCaptchaFragment's): a registration form with the captcha's container. */
interface BindingProvider2 : RegistrationBindingProvider {
    /** The container the captcha dialog is shown in. */
    val container: View

    /** The container of the web sign-in page (hidden when the page closes). */
    fun webViewContainer(): View
}

/** What a captcha screen answers: the web sign-in's and the captcha's errors, and the activity's back presses while it is shown. */
interface CaptchaCallbacks {
    /** The web sign-in page's request failed. */
    fun onReceivedError(request: WebResourceRequest, errorResponse: WebResourceResponse)

    /** The sign-in with [email] failed with [error] ([isSafeCaptchaCase]: the login page's). */
    fun onError(error: ResultError, email: String, isSafeCaptchaCase: Boolean)

    /** The screen takes the activity's back presses. */
    fun setupBackPressCallback()

    /** The screen gives the activity's back presses back. */
    fun onBackPressedCleared()
}

/**
 * The view model of an auth screen with a web sign-in (BaseCaptchaFragment's; the first commit
 * names it as the social registration screen is named): each value says which sign-in page the
 * screen's back presses go to (true: the login page's, false: the registration page's).
 */
interface SocialAuthModel {
    val backPressState: Flow<Boolean>
}

/**
 * A sign-in page's back presses on a captcha screen: the page goes back in its history while it
 * can; else it closes (its container hidden, the sign-in's loading over).
 */
class BackPressReceiver(
    private val fragment: BaseCaptchaFragment,
    private val page: SocialLoginWebView,
    private val loading: SocialLoginLoadingUseCase,
    private val scope: CoroutineScope,
) {
    /** Handles a back press; false when no page is open. */
    fun onBackPressed(): Boolean {
        val webView = page.webView ?: return false
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            page.resetWebView()
            fragment.getBindingProvider2().webViewContainer().visibility = View.GONE
            scope.launch { loading.setLoading(false) }
        }
        return true
    }
}

/**
 * The activity's back press on a captcha screen (the first commit's handler, DispatchLambda2 case
 * 15): an open sign-in page, the login's first, takes it (its receiver, else it closes at once
 * with its container hidden); with none open the activity's default back runs.
 */
fun BaseCaptchaFragment.observeBackPressCallback(provider: ActivityOnBackPressedProvider, dispatch: (Boolean) -> Unit) {
    for (page in listOf(socialLoginWithWebView, socialRegisterWithWebView)) {
        if (page.webView == null) continue
        if (page.backPressReceiver?.onBackPressed() != true) {
            page.resetWebView()
            getBindingProvider2().webViewContainer().visibility = View.GONE
        }
        return
    }
    provider.defaultOnBackPressed()
}

/** The screen no longer takes the back presses: its sign-in pages close and the sign-in's loading ends. */
suspend fun BaseCaptchaFragment.observeCaptcha(provider: ActivityOnBackPressedProvider) {
    socialLoginWithWebView.resetWebView()
    socialRegisterWithWebView.resetWebView()
    socialLoginLoadingUseCase.setLoading(false)
}

/** A captcha screen's views under the name the login screen gives them by. */
typealias CaptchaViewBinding = BindingProvider2
