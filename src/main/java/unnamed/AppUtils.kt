package unnamed

import android.content.Context
import android.os.Build
import android.webkit.WebView

object AppUtils {
    /**
     * Whether the device can show web pages in the app: a WebView implementation is installed
     * (on Android 8 and later the system names it; before, WebView ships with the system).
     */
    fun isAvailable(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage() != null
        else context.packageManager.hasSystemFeature("android.software.webview")
}
