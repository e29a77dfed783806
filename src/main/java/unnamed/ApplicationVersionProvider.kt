package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version, as in its package info. */
class ApplicationVersionProvider(private val context: Context) {

    /** The version name, e.g. "1.4.2"; empty if the package info cannot be read. */
    val versionName: String by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The version code; 0 if the package info cannot be read. */
    val versionCode: Long by lazy {
        try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    fun versionName(): String = versionName

    fun getVersion(): String = versionName
}
