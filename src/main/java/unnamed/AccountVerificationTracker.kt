package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Bundles the screen starter and analytics reporter used by account verification.
 */
class AccountVerificationTracker(
    val accountVerificationScreenStarter: ValueRedirector,
    val reporter: ReporterApi
) {
    /** An error the profile screen shows (its code, as ShowErrorUseCase publishes it) is reported. */
    fun onError(code: Int) {
        reporter.reportError(code, "profile")
    }
}
