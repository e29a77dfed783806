/*
 * An abstract web view client for navigating to verification, with its web view id fixed to
 * "deposit".
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

abstract class DepositWebViewClient(
    urlsProvider: UrlsProvider,
    reporter: ReporterApi
) : NavigateToVerificationWebViewClient(urlsProvider,reporter) {
    final override val webViewId: String = "deposit"
}
