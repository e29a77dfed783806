package unnamed

import android.content.Intent
import android.net.Uri

/**
 * The platform page's prompt to use the platform's own app (PlatformWebFragment's "soother"), over a
 * platform-app use case ([SootherRepository], the deposit starter): whether the app is installed, the
 * intent that opens it, the intent that opens its download page (the config's platformAppLink).
 */
class PlatformAppSoother(private val useCase: BaseAppUseCase) {

    /** Whether the platform's app (the config's target package) is installed. */
    suspend fun checkSoother(): Boolean = useCase.checkPlatformInstalledUseCase()

    /**
     * Opens the platform's app (its launch intent); the download page while the app has no launch
     * intent or the config names no package.
     */
    fun getApplicationIntent(): Intent {
        val packageName = useCase.appData.stateA.value?.targetPackageName()
        val launch = packageName?.let { useCase.packageManager.getLaunchIntentForPackage(it) }
        return launch ?: getDownloadIntent()
    }

    /** Opens the platform app's download page (the config's platformAppLink; the config must have one). */
    fun getDownloadIntent(): Intent {
        val link = checkNotNull(useCase.appData.stateA.value?.platformAppLink) { "The config gives no platform app link" }
        // The context need not be an activity, as BaseAppUseCase.installPlatformApp starts it.
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/** The platform-app prompt over this use case (the platform page reads it from its deposit starter). */
val BaseAppUseCase.soother: PlatformAppSoother
    get() = PlatformAppSoother(this)
