package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * What the deposit screens ask of the deposit page's controller ([DepositWebController]): whether
 * the page is busy (a fill running or the page loading), the page's "Android" bridge, and the
 * deposit script with the recommended deposit once a deposit page is loaded.
 */
interface CustomizeDepositWebViewUseCase {
    val insertState: StateFlow<Boolean>
    fun addAndroidInterface(webView: WebView)
    suspend fun handlePageLoaded(webView: WebView, url: String)
}

/** What the deposit page's script tells the app through its "Android" bridge. */
sealed class JsEvent {
    /** The page hands over the deposit form's values (base64) for the app to fill in. */
    class GetDepositValuesBase64(val data: String) : JsEvent()

    /** A line the page's script logs. */
    class LogMessage(val message: String) : JsEvent()
}

/** The object the deposit page's script calls as window.Android; each call becomes a [JsEvent]. */
class AndroidBridge(private val onEvent: (JsEvent) -> Unit) {
    @JavascriptInterface
    fun getDepositValuesBase64(data: String) = onEvent(JsEvent.GetDepositValuesBase64(data))

    @JavascriptInterface
    fun logMessage(message: String) = onEvent(JsEvent.LogMessage(message))
}

/** Runs a script (an injected file's text) in the page. */
fun WebView.evaluateExtendedScript(script: String) = evaluateJavascript(script, null)

/** Calls the page's function [name] with [args] (strings quoted as JavaScript strings, null as null). */
fun WebView.evaluateJsFunction(name: String, vararg args: Any?) {
    val arguments = args.joinToString(", ") { arg ->
        when (arg) {
            null -> "null"
            is Number, is Boolean -> arg.toString()
            else -> JSONObject.quote(arg.toString())
        }
    }
    evaluateJavascript("$name($arguments);", null)
}

/** Has the page fill the deposit form with the values it handed over. */
fun WebView.evaluateFillFields(depositValuesBase64: String) =
    evaluateJsFunction("fillDepositFields", depositValuesBase64)

/** Runs a script's text in the page; nothing without a web view. */
fun WebView?.injectScript(script: String) {
    this?.evaluateJavascript(script, null)
}

/** Runs one statement in the page; nothing without a web view. */
fun WebView?.executeScript(statement: String) {
    this?.evaluateJavascript(statement, null)
}
