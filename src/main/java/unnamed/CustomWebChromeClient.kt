package unnamed

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class CustomWebChromeClient(
    internal val showAlertDialogUseCase: ShowAlertDialogUseCase
) : WebChromeClient() {

    private var lastUrl: String? = null

    private val _loadingState = MutableStateFlow(false)
    val loadingFlow = _loadingState.asStateFlow()

    /**
     * With replay of 1, a late collector still receives the last timer event.
     */
    private val _eventFlow = MutableSharedFlow<Unit>(replay = 1)
    val eventFlowWrapper = _eventFlow.asSharedFlow()

    /**
     * With capacity 1, send suspends until the previous URL has been consumed.
     */
    private val _urlFlow = Channel<String>(1)
    val urlState = _urlFlow.receiveAsFlow()

    private val _bonusPageState = MutableStateFlow(false)

    private val _bonusCodeFlow = MutableSharedFlow<Unit>()

    private val reportedProgress = mutableSetOf<Int>()

    private val _progress = MutableStateFlow(0)

    /** The page's load progress (0..100) as last reported. */
    val progressFlow = _progress.asStateFlow()

    private val _messageCount = MutableStateFlow(0)

    /** How many JavaScript alerts the pages have shown through this client. */
    val messageCountFlow = _messageCount.asStateFlow()

    private val _errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The pages' console errors, as they are logged. */
    val errorMessageFlow = _errorMessage.asSharedFlow()

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            _errorMessage.tryEmit(consoleMessage.message())
        }
        return super.onConsoleMessage(consoleMessage)
    }

    open fun isTrackingEnabled() = trackingEnabled

    /**
     * Whether the user may close the dialogs this client shows; a subclass for pages that must be
     * answered returns false.
     */
    open fun isDismissible(): Boolean = true

    /** Whether a cancel closes the dialogs this client shows (NonCancelableAlertConfig's: false). */
    open fun isCancelable(): Boolean = isDismissible()

    private val delaySeconds: Int = 60
    private val visitedUrls = mutableSetOf<String>() // To track unique visited URLs
    private val trackingEnabled = true
    open suspend fun onInTimer(view: WebView?) {
        _eventFlow.emit(Unit)
        _loadingState.value = false
    }

    /**
     * A null URL becomes an empty string, and "/a/b/" becomes "a/b".
     */
    private fun trimSlashes(url: String?): String = url?.trim('/') ?: ""

    final override fun onJsAlert(
        view: WebView?,
        url: String?,
        msg: String?,
        result: JsResult?
    ): Boolean = GlobalScope.launch {
        _messageCount.update { it + 1 }
        showAlertDialogUseCase(msg.toString())
        result?.confirm()
    }.let { true }

    final override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Only the first non-null URL is kept, and later loads are compared with it.
        if (lastUrl == null) lastUrl = view?.url
        // Tracking is on by default, so progress is read from the view rather than from the
        // argument.
        val progress = if (isTrackingEnabled() && view != null) view.progress else newProgress
        _progress.value = progress
        // A new load is progress 0..40 on a URL containing the first URL (slashes trimmed), or any
        // URL containing "bonuscode".
        val pageJustLoaded =
            (progress in 0..40 && lastUrl != null && view?.url != null && trimSlashes(view.url).contains(trimSlashes(lastUrl))) || (view is WebView && view.url?.contains("bonuscode") == true)
        if (pageJustLoaded) {
            reportedProgress.clear()
            _loadingState.value = true
            _bonusPageState.value = false
            visitedUrls.clear() // Clear on refresh/new load
        }
        // Each progress value is logged at most once per load.
        if (progress in reportedProgress) return
        GlobalScope.launch {
            // Progress 100 matches no branch and logs nothing.
            when (progress) {
                in 0..40 -> {
                    Log.d("WebViewProgress", "Loading... Progress: $progress%")
                }

                in 41..80 -> {
                    Log.d("WebViewProgress", if (view is WebView && view.url?.contains("bonuscode") == true) "Loading bonuses... Progress: $progress%" else "Loading...")
                }

                in 81..99 -> {
                    Log.d("WebViewProgress", "Loading... Progress: $progress%")
                }
            }
        }
        reportedProgress.add(progress)
    }

    /** A step a subclass's page work runs first (WithdrawPageCleaner's); none here. */
    open fun prepare() {}

    /** Clears the withdraw page's form (WithdrawPageCleaner runs the page's script); nothing here. */
    open suspend fun clearWithdrawPage(view: WebView?) {}

    open suspend fun onPageFinished(view: WebView?) {
        val curUrl = trimSlashes(view?.url)
        visitedUrls.add(curUrl)
        _urlFlow.send(view?.url ?: "")
        _bonusCodeFlow.emit(Unit)
        _bonusPageState.value = true
    }
}

/** The web chrome client under the name the withdraw page's cleaner extends. */
typealias BaseCleaner = CustomWebChromeClient
