/*
 * Drives the captcha WebView by mirroring page loading into the presenter's loadingState, tracking
 * main-frame load failures in hasError, and serving a locally built reCAPTCHA page when the
 * captcha URL is requested. onPageStarted clears the error flag, onReceivedError sets it, and
 * onPageFinished reads it to choose between the error task and the page-finished task. The error
 * therefore has to be recorded before the finish callback runs. The served page reports its token
 * through Android.captchaTokenSuccess, so it needs a JavaScript interface registered as Android on
 * this WebView.
 */
package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.updateLayoutParams
import java.io.ByteArrayInputStream

class CaptchaWebViewClient(val presenter: CaptchaDialogImpl) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        presenter.loadingState.value = false
        if (presenter.hasError) {
            // On error, the task is launched in ApplicationScope.instance instead of
            // presenter.scope.
            CoroutineLauncher.launch(ApplicationScope.instance, null, null, CaptchaErrorTask(presenter, null), 3)
            return
        }
        CoroutineLauncher.launch(presenter.scope, null, null, CaptchaPageFinishedTask(presenter, null), 3)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        presenter.loadingState.value = true
        presenter.hasError = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only an explicit false is skipped, so a null request counts as a main-frame failure.
        // Failures of subresources never switch the dialog into its error state.
        if (request?.isForMainFrame == false) {
            super.onReceivedError(view, request, error)
            return
        }
        presenter.hasError = true
        presenter.binding?.let {
            with(it) {
                commonProgressBar.hide()
                webView.hide()
                // The web view is hidden, so the container shrinks to wrap the error block instead
                // of keeping its height.
                captchaFragmentWebViewContainer.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                errorBlock.show()
            }
        }

        super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Only an exact string match with captchaUrl is answered locally. Every other URL goes to
        // the default handling.
        return if (url == presenter.captchaUrl.value) {
            val apiKey = presenter.siteKey.value
            // Both |SITEKEY| placeholders are replaced. defaultSiteKey is used when siteKey.value
            // is null.
            val data = """
            <html>
              <head>
                <script src="https://www.google.com/recaptcha/api.js?render=|SITEKEY|"></script>
              </head>
              <body>
                <script>
                  grecaptcha.ready(function () {
                    grecaptcha.execute('|SITEKEY|', { action: 'submit' }).then(function (token) {
                      Android.captchaTokenSuccess(token);
                    });
                  });
                </script>
              </body>
            </html>
        """.replace("|SITEKEY|", apiKey ?: presenter.defaultSiteKey)
                .toByteArray()

            WebResourceResponse(
                "text/html",
                "utf-8",
                ByteArrayInputStream(data)
            )
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The request-based callback funnels into the URL overload, so both paths share one check.
        // A null request passes a null URL.
        return shouldInterceptRequest(view, request?.url?.toString())
    }

}
