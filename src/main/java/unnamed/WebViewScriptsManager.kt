package unnamed

import android.util.Log

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebViewScriptsManager {
    val scripts = LinkedHashMap<String, String>()

    /**
     * Fetches the script every time, even if cached, and stores the latest result under its URL.
     */
    suspend fun loadAndGetScript(scriptUrl: String, isProduction: Boolean): String {
        withContext(Dispatchers.IO) {
            scripts[scriptUrl] = fetchScript(scriptUrl, isProduction)
        }

        // Falls back to an empty string and logs an error if no entry exists after the fetch.
        return scripts[scriptUrl] ?: "".also {
            Log.e("WebViewScriptsManager", "loadAndGetScript: Script should be loaded now")
        }
    }

    /**
     * The script at [fileName] (its URL): the one fetched before, else fetched now (UrlTextLoader
     * on the IO dispatcher). A script from the development server is fetched again each time.
     */
    suspend fun getScript(fileName: String, isFromDevServer: Boolean): String {
        withContext(Dispatchers.IO) {
            UrlTextLoader(forceRefresh = isFromDevServer, scripts = this@WebViewScriptsManager, url = fileName).loadText()
        }
        return scripts[fileName].orEmpty()
    }

    /**
     * The script's text, fetched again whether cached or not; a failed fetch gives an empty script
     * (a page then runs without it). [isProduction] scripts and development ones are fetched alike.
     */
    private suspend fun fetchScript(scriptUrl: String, isProduction: Boolean): String {
        UrlTextLoader(forceRefresh = true, scripts = this, url = scriptUrl).loadText()
        return scripts[scriptUrl].orEmpty()
    }
}

/** The WebView scripts by URL, under the name the web screens inject it by. */
typealias ScriptsManager = WebViewScriptsManager
