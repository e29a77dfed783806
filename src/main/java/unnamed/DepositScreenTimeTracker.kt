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
    private val reporter: ReporterApi,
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
        // Reads only the current value of the show flag, not later changes.
        if (isShowUseCaseApi().first()) {
            // When shown, opens the billing screen and logs both the time and the view events for
            // the deposit screen.
            router.showScreen(screensProvider.getBillingProvider(), false)
            reporter.logScreen(DepositScreenType.DEPOSIT_SCREEN_TIME)
            reporter.trackScreen(DepositScreenType.DEPOSIT_SCREEN)
        } else {
            // Otherwise only the base screen report is sent.
            reportBaseScreen()
        }
    }
}
