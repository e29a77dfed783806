/*
 * Fixes the verification web view id to "withdraw", and subclasses cannot override it.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

abstract class WithdrawAction(
    urlsProvider: UrlsProvider,
    reporter: ReporterApi
) : NavigateToVerificationWebViewClient(
    urlsProvider, reporter
) {
    final override val webViewId: String = "withdraw"
}
