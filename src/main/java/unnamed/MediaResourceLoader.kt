/*
 * Maps a file URL to a LiveData of FetchResult and keeps one cached entry per path in
 * ResourceCache. URLs that match mediaUrlPattern start as Loading, and a request through
 * api.fetchMedia then overwrites the entry with RemoteOnly, RemoteOrCache, Failure or Error. Any
 * other URL gets a Failure that carries a file name guessed from the URL, and no request is made.
 */
package unnamed

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import java.net.URLDecoder
import java.util.regex.Pattern

class MediaResourceLoader(val api: MediaSignApi, private val schedulers: SchedulerProvider) : ContentSource {

    private val cache = ResourceCache<String, FetchResult>()

    override fun observeFile(path: String): LiveData<FetchResult> {
        // Files on the media host are resolved by a request; any other URL only gets a guessed file name
        if (mediaUrlPattern.matcher(path).matches()) {
            val data = cache.load(path, FetchResult.Loading)
            // A request starts only while the entry still holds Loading, so an entry that already
            // has a result is returned without a new fetch.
            if (data.value is FetchResult.Loading) {
                loadResource(path).loadSilentlyResource {
                    onLoading { loading ->
                        if (loading) cache.store(path, FetchResult.RemoteOnly)
                    }
                    onSuccess { info ->
                        if (info.resolved) cache.store(path, FetchResult.RemoteOrCache) else cache.store(path, FetchResult.Failure(info))
                    }
                    onErrorMessage {
                        cache.store(path, FetchResult.Error())
                    }
                }
            }
            return data
        }

        val fileName: String = URLUtil.guessFileName(path, null, null)
        val info = FileInfo(name = fileName, url = path)
        return cache.load(path, FetchResult.Failure(info))
    }

    private fun loadResource(path: String) = LiveDataChain.Builder<Void, FileInfo>(schedulers)
        .source {
            api.fetchMedia(path)
        }
        .transform { headers ->
            val disposition = parseContentDisposition(headers)
            // A non-empty parsed name becomes the file name and is marked as extracted; local is
            // true when the header map is empty.
            if (disposition.isNotEmpty()) {
                FileInfo(name = disposition, url = path, local = headers.isEmpty(), extracted = true)
            } else {
                FileInfo(url = path, local = headers.isEmpty())
            }
        }
        .build()
        .toLiveData()

    // Reads the file name from the attachment's content-disposition header, or "" if there is none
    private fun parseContentDisposition(headers: Map<String, List<String>>?): String {
        var disposition = ""
        val headerFields: List<String>? = headers?.get("content-disposition")
        // Only the first value is read, and the map lookup needs the exact lowercase key.
        val contentDisposition = headerFields?.get(0)
        contentDisposition?.let {
            try {
                // For example, attachment; filename="a%20b.pdf" captures the quote in group 1,
                // which the closing \1 must match, and a%20b.pdf in group 2, which is then decoded
                // to "a b.pdf".
                val contentDispositionPattern = "attachment; filename(?:\\*=[a-zA-Z0-9_-]+'[\\w_-]*?'|=)([\"']?)(.+)(\\1)"
                val r = Pattern.compile(contentDispositionPattern, Pattern.CASE_INSENSITIVE)
                val m = r.matcher(contentDisposition)
                disposition = if (m.matches()) m.group(2).orEmpty() else ""
            } catch (ippEx: IllegalStateException) {
            }
            if (!StringUtils.isNullOrEmpty(disposition)) {
                try {
                    // If the escapes are malformed, the decoder throws and the name is kept
                    // undecoded.
                    disposition = URLDecoder.decode(disposition, "UTF-8")
                } catch (decodeEx: IllegalArgumentException) {
                }
            }
        }
        return disposition
    }

    companion object {
        /**
         * Matches https URLs on a media host of the fixed domain, with an optional port and an
         * optional path, query or fragment.
         */
        private val mediaUrlPattern = Pattern.compile("https://media[a-zA-Z0-9.-]*\\.fensanix\\.com(?::\\d+)?(?:[/?#].*)?")
    }
}
