/*
 * Picks the screen after entry: it reads the shown flag once and either navigates to the session
 * screen or falls back to the base class's openPlatform. The other constructor dependencies are
 * only passed on to BaseAppUseCase.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.first

internal class ShowValueRedirector(
    packageManager: PackageManager,
    context: Context,
    appData: TokenUseCoordinator,
    private val screensProvider: ScreensProvider,
    private val router: Router,
    reporter: ReporterApi,
    private val isShowValueUseCase: ShownFlagUseCase,
    checkPlatformInstalledUseCase: AppInstallChecker
) : BaseAppUseCase(
    packageManager,
    context,
    appData,
    reporter,
    checkPlatformInstalledUseCase
), ValueRedirector {

    suspend fun redirectIfNeeded() {
        // first() suspends until the flow emits and takes only that value, so later changes to the
        // flag cause no further navigation.
        val value = isShowValueUseCase.flow().first()
        if (value) {
            // When the flag is set, navigation goes to the session screen and openPlatform() is not
            // called.
            router.navigate(screensProvider.sessionProvider, false)
        } else {
            openPlatform()
        }
    }
}
