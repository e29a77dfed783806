package unnamed

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * The deposit page's view model (DepositFragment; the activity owns it): the web page's states
 * ([WebViewBase]) and the page's host callbacks (a back press with nothing to go back to leaves the
 * page through the router).
 */
class DepositViewModel(appData: AppDataRepository, webViewCallbacks: WebViewCallbacks) :
    WebViewBridge(appData, webViewCallbacks)

/** The withdraw page's view model (WithdrawWebFragment): as the deposit page's. */
class WithdrawViewModel(appData: AppDataRepository, webViewCallbacks: WebViewCallbacks) :
    WebViewBridge(appData, webViewCallbacks)

/**
 * Collects the flow into [action] while [owner] is at least [minActiveState] (the web pages' base
 * collects its client's verification signal so).
 */
fun <T> Flow<T>.collect(minActiveState: Lifecycle.State, owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(owner, minActiveState, action)

/** Leaves the web page's screen as a back press does (the activity's back handling closes it). */
fun Fragment.closeWebView() = requireActivity().onBackPressedDispatcher.onBackPressed()

/** Runs a script's text in the page (the withdraw page's cleaner). */
fun WebView.runScript(script: String) = evaluateJavascript(script, null)

/** Runs the service script's text in the page (the withdraw page): [injectScript] under its name. */
fun WebView?.injectServiceScript(script: String) = injectScript(script)
