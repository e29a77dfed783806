package unnamed

import android.webkit.CookieManager

/** The web pages' cookie helpers (BaseWebController.syncCookies). */
object ObserveFlowsExtensions {

    /** Sets the cookie [name]=[value] for the pages of [domain]. */
    @JvmStatic
    fun setCookie(cookieManager: CookieManager, domain: String, name: String, value: String) {
        cookieManager.setCookie(domain, "$name=$value")
    }
}
