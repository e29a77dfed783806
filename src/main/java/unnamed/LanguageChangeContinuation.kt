/*
 * Calls the deep-link manager's runWithScope only when the saved state flags WAS_LANGUAGE_CHANGED;
 * a null bundle or a missing key counts as false.
 */
package unnamed

import android.os.Bundle

suspend fun languageChangeContinuation(savedInstanceState: Bundle?, deepLinkHost: DeepLinkHost) {
    val wasLanguageChanged =
        savedInstanceState?.getBoolean("WAS_LANGUAGE_CHANGED") ?: false
    if (!wasLanguageChanged) return

    val deepLinkManager = deepLinkHost.deepLinkManager
    deepLinkManager.runWithScope()
}
