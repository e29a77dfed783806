package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

class WithdrawScreenNavigator(
    packageManager: PackageManager,
    context: Context,
    appData: AppDataRepository,
    private val screensProvider: ScreensProvider,
    private val router: Router,
    reporter: ReporterApi,
    private val isShowValueUseCas: IsShowUseCase,
    checkPlatformInstalledUseCase: AppInstallChecker
) : SootherRepository(packageManager, context, appData, reporter, checkPlatformInstalledUseCase) {

    // Opens the withdraw screen when it is enabled, otherwise falls back to the platform check.
    suspend fun navigate() {
        // Only the first emitted value is read, so later changes to the flag do not affect this
        // call.
        if (isShowValueUseCas().first())
            // The screen registered under the withdraw name opens over the current one.
            router.navigateTo(screensProvider.screen(ScreenName.WITHDRAW.value), false)
        else
            super.openPlatform()
    }
}
