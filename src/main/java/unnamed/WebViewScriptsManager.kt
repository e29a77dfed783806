package unnamed

import android.util.Log

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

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

    private val client = OkHttpClient()

    /**
     * The script at [fileName] (its URL): the one fetched before, else fetched now. A script from
     * the development server is fetched again each time.
     */
    suspend fun getScript(fileName: String, isFromDevServer: Boolean): String {
        if (!isFromDevServer) scripts[fileName]?.let { return it }
        return loadAndGetScript(fileName, isProduction = !isFromDevServer)
    }

    /**
     * The script's text over HTTP; a development script bypasses HTTP caches. A failed fetch gives
     * an empty script (a page then runs without it) and is logged.
     */
    private fun fetchScript(scriptUrl: String, isProduction: Boolean): String {
        val request = Request.Builder().url(scriptUrl).apply {
            if (!isProduction) cacheControl(CacheControl.FORCE_NETWORK)
        }.build()
        return try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string().orEmpty()
                else "".also { Log.e("WebViewScriptsManager", "fetchScript: HTTP ${response.code} for $scriptUrl") }
            }
        } catch (e: Exception) {
            Log.e("WebViewScriptsManager", "fetchScript: $scriptUrl failed", e)
            ""
        }
    }
}

/** The WebView scripts by URL, under the name the web screens inject it by. */
typealias ScriptsManager = WebViewScriptsManager
