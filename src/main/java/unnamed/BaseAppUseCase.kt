package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.feature.analytics.reporters.ReporterApi

abstract class BaseAppUseCase(
    val packageManager: PackageManager,
    val context: Context,
    val appData: TokenUseCoordinator,
    val reporter: ReporterApi,
    val checkPlatformInstalledUseCase: AppInstallChecker,

    ) {


    open suspend fun openPlatform()
    {
        // If the app is reported installed but has no launch intent, this falls through to the
        // install page instead.
        if (checkPlatformInstalledUseCase() &&
            launchPlatformApp()
        ) {
            // the installed platform app has been opened
        }
        else  installPlatformApp()
    }


    suspend fun installPlatformApp() {
        reporter.report(AnalyticsEvent.GO_TO_INSTALL_PLATFORM_APP, null)
        val data: CommonConfig =
            awaitFirst(appData.configState)
        // Throws if the config carries no platform app link.
        val link: String = data.platformAppLink!!
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(link)
        )
        // Required because the context need not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a handler for the link, nothing is opened and no error is raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Launches the platform app and returns whether a launch intent for it was found.
     */
    suspend fun launchPlatformApp(): Boolean{
        reporter.report(AnalyticsEvent.OPEN_APP, null)
        val packageName = checkPlatformInstalledUseCase.fetchConfigValue()
        // Returns null when the package is absent or has no launcher activity.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        return if (launchIntent != null) {
            context.startActivity(launchIntent)
            true
        } else {
           false
        }
    }


}

/** The base of the deposit and withdraw starters (DepositScreenTimeTracker, WithdrawScreenNavigator): open the platform app or its install page. */
typealias SootherRepository = BaseAppUseCase
