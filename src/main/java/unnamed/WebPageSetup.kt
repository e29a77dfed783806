package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

/** Shows [toolbar] as [activity]'s action bar; its up button goes back. */
fun setupToolbar(toolbar: Toolbar, activity: FragmentActivity) = toolbar.setupWithActivity(activity)

/**
 * A web page screen's start, once its view is created: the WebView gets its clients and the
 * page-finished hook, the screen follows the page's states, and the screen's page loads.
 */
suspend fun LoadToolbarState(fragment: BaseWebFragment) {
    fragment.setupClickHandlers()
    fragment.observeStates()
    fragment.bindingProvider.checkAndReloadWebViewIfNeeded(fragment.getInitialUrl())
}
