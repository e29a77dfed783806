/*
 * Switches the captcha dialog from its progress or error view to the web view, letting the
 * container wrap the content's height.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

fun showCaptchaLayout(captchaFragment: CaptchaDialogOwner) {
    captchaFragment.binding?.apply {
        commonProgressBar.fadeHideOrDefault()
        errorBlock.fadeHideOrDefault()
        webView.fadeShowWithDefault()
        captchaFragmentWebViewContainer.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}
