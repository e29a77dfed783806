package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL

class UrlTextLoader(
    private val forceRefresh: Boolean,
    private val scripts: WebViewScriptsManager,
    private val url: String
) {
    // Downloads the text at url into the cache; a failed download is cached as an empty string.
    suspend fun loadText() {
        // A cached empty string counts as present, so a failed download is only retried when
        // forceRefresh is set.
        if (forceRefresh || !scripts.scripts.containsKey(url)) {
            val text: String =
                try {
                    // Lines are rejoined with "\n", so CRLF endings become LF and any trailing
                    // newline is dropped.
                    FirebasePerfUrlConnection.openStream(URL(url)).use { stream ->
                        stream.bufferedReader(Charsets.UTF_8).use { it.lineSequence().joinToString("\n") }
                    }
                } catch (e: Exception) {
                    ""
                }

            scripts.scripts.put(url, text)
        }
    }
}
