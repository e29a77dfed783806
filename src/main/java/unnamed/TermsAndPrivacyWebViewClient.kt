package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * The web client of the platform's legal pages (its terms and privacy pages): their failures are
 * reported as WEB_VIEW_ERROR events under this page's id.
 */
class TermsAndPrivacyWebViewClient(reporter: ReporterApi) : WebViewErrorReporterClient(reporter) {
    override val webViewId: String = "terms_and_privacy"
}

/** The platform terms screen names its client so. */
typealias TermsAndPrivacyPolicyWebViewClient = TermsAndPrivacyWebViewClient
