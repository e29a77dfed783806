package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * The platform page's web view client (PlatformWebFragment's; the page's own client,
 * WebViewFragment's PlatformWebViewClientImpl, is one): the web pages' client that reports the
 * WebView's failures ([WebViewErrorReporterClient]).
 */
abstract class PlatformWebViewClient(reporter: ReporterApi?) : WebViewErrorReporterClient(reporter)
