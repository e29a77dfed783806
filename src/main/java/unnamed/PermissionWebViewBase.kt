/*
 * Extends the web view bridge with two unit channels, one for permission requests and one for
 * results, each readable through a wrapper, and reports a verification reload event after the base
 * reload handling.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.channels.Channel

abstract class PermissionWebViewBase(
    appData: AppDataRepository,
    webViewCallbacks: WebViewCallbacks,
    private val showAlertDialogUseCase: ShowAlertDialogUseCase,
    private val permissionDialogResProviderApi: PermissionDialogResProviderApi,
    private val reporter: ReporterApi,
    askedForPermissionUseCase: CameraPermissionPreference,
) : WebViewBridge(
    appData,
    webViewCallbacks
) {

    val permissionRequests = Channel<Unit>()
    val permissionRequestFlow = ChannelReceiverWrapper(permissionRequests)
    val permissionResults = Channel<Unit>()
    val permissionResultFlow = ChannelReceiverWrapper(permissionResults)

    /**
     * Read once at construction, so later changes to the preference are not seen here.
     */
    private val askedForPermission = askedForPermissionUseCase.isEnabled()

    override fun onWebViewReloaded() {
        super.onWebViewReloaded()
        reporter.report(AnalyticsEvent.WEB_VIEW_RELOADED, WebViewProperty("Verification"))
    }

}
