package unnamed

import android.webkit.CookieManager

suspend fun SocialLoginWebView.fetchSsidCookie() {
    val cookieManager = CookieManager.getInstance()
    val cookie: String? = cookieManager.getCookie(url)

    val ssidCookieName = "ssid"

    // Cookie pairs are separated by "; ", so leading blanks are skipped before matching the name
    val ssidCookieValues: String? = cookie?.split(";")?.find { it.trimStart().startsWith(ssidCookieName) }?.split("=")?.get(1)


    if (ssidCookieValues != null && ssidCookieValues != "deleted") {
        // The finished flag makes the task post only once per view, even if this runs again.
        if (!this.finished) {
            this.finished = true
            webView?.post(TaskRunnable(18, this, ssidCookieValues))

        }
    }
}
