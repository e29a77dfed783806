/*
 * Picks how the user reaches the deposit flow. When the show flag is true, the billing screen
 * opens and two funnel events are sent. Otherwise the platform app is opened.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

internal class DepositScreenTimeTracker internal constructor(
    packageManager: PackageManager,
    context: Context,
    appData: AppDataRepository,
    private val screensProvider: ScreensProvider,
    private val router: Router,
    reporter: ReporterApi,
    private val isShowUseCaseApi: IsShowUseCase,
    checkPlatformInstalledUseCase: AppInstallChecker
) : SootherRepository(
    packageManager,
    context,
    appData,
    reporter,
    checkPlatformInstalledUseCase
), DepositScreenStarter {

    override suspend fun trackDepositScreens() {
        // Only the first value the flow emits is read, so the choice reflects the flag when the
        // call is made; a flow that never emits keeps this call suspended.
        if (isShowUseCaseApi().first()) {
            router.navigateTo(screensProvider.billingProvider, false)
            reporter.logScreen(FunnelEvent.DEPOSIT_SCREEN_TIME)
            reporter.trackScreen(FunnelEvent.DEPOSIT_SCREEN)
        } else {
            // Otherwise the deposit is made in the platform app: it is opened (or its install page).
            openPlatform()
        }
    }
}
