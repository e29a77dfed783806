package unnamed

import android.webkit.WebView

import com.api.feature.analytics.reporters.ReporterApi

import kotlin.text.contains
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class VerificationWebViewClient(
    val urlsProvider: UrlsProvider,
    reporter: ReporterApi
) : WebViewErrorReporterClient(reporter) {

    val verificationTag = "verification"

    val successUrl = Channel<Unit>()

    val successUrlState = ChannelReceiverWrapper(successUrl)

    val failureUrl = Channel<Unit>()

    val failureUrlState = ChannelReceiverWrapper(failureUrl)

    lateinit var coroutineScope: CoroutineScope

    lateinit var verificationScope: LifecycleOwner

    private var settingsDoneListener: () -> Unit = {}

    /** [listener] runs when the verification is done (its success page is reached): the page's screen closes. */
    fun setSettingsDoneListener(listener: () -> Unit) {
        settingsDoneListener = listener
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Substring match, so the success URL anywhere in the visited URL, including query
        // parameters, triggers a signal.
        if (url?.contains(urlsProvider.successUrl) == true) {
            // Send suspends on this rendezvous channel until a collector receives, hence the
            // launch; coroutineScope must be set before navigation or lateinit throws.
            coroutineScope.launch {
                successUrl.send(Unit)
            }
            settingsDoneListener()
        } else if (url?.contains(urlsProvider.failureUrl) == true) {
            coroutineScope.launch {
                failureUrl.send(Unit)
            }
        }
    }

    override val webViewId get() = verificationTag
}

/** The verification page's client (its success and failure pages) under the name the page and its views take it by. */
typealias AccountVerificationWebViewClient = VerificationWebViewClient
