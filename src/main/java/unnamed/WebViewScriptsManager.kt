package unnamed

import android.util.Log

import java.util.LinkedHashMap

import kotlinx.coroutines.withContext

class WebViewScriptsManager {
    val scripts = LinkedHashMap<String, String>()

    /**
     * Fetches the script every time, even if cached, and stores the latest result under its URL.
     */
    suspend fun loadAndGetScript(scriptUrl: String, isProduction: Boolean): String {
        withContext(cRYHcYmIROFKH.qWAqGE7sU471bnrXFCCar4jD3G2k) {
            scripts[scriptUrl] = fetchScript(scriptUrl, isProduction)
        }

        // Falls back to an empty string and logs an error if no entry exists after the fetch.
        return scripts[scriptUrl] ?: "".also {
            Log.e("WebViewScriptsManager", "loadAndGetScript: Script should be loaded now")
        }
    }
}

/** The WebView scripts by URL, under the name the web screens inject it by. */
typealias ScriptsManager = WebViewScriptsManager
